/*
 * Gson wrapper for a referred-users response: an integer code plus a nullable register list of
 * ReferredUser.
 */
package com.dratavan.app.models.referred_user_response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ReferredUserResponse {

    @SerializedName("code")
    @Expose
    var code: Int? = null
    @SerializedName("register")
    @Expose
    var register: List<ReferredUser>? = null

}
