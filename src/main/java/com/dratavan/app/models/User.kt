/*
 * Room stores a user profile in user_table, and Gson fills the same fields from JSON. Names,
 * email, picture and currency are nullable text.
 */
package com.dratavan.app.models

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Entity(tableName = "user_table")
class User {
    @PrimaryKey
    @SerializedName("id")
    @Expose
    var id: Int = 0

    @SerializedName("first_name")
    @Expose
    var firstName: String? = null

    @SerializedName("last_name")
    @Expose
    var lastName: String? = null

    @SerializedName("email")
    @Expose
    var email: String? = null

    @SerializedName("profile_picture")
    @Expose
    var profilePicture: String? = null

    @SerializedName("currency")
    @Expose
    var currency: String? = null
}
