/*
 * Serializable Gson model for one plan's details, filled from the JSON keys named in each
 * @SerializedName. Most mapped values arrive as nullable strings, even minutes and price, so
 * callers must parse them and handle null. The unannotated fields after validaty are plain mutable
 * state with defaults.
 */
package com.dratavan.app.models.plan_model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Data : Serializable {

    @SerializedName("cprefix")
    @Expose
    var cprefix: String? = null
    /**
     * Typed Any? because the JSON value's shape is not fixed here, so Gson picks the runtime type.
     */
    @SerializedName("created_at")
    @Expose
    var createdAt: Any? = null
    @SerializedName("description")
    @Expose
    var description: String? = null
    @SerializedName("destination_goup")
    @Expose
    var destinationGoup: String? = null
    @SerializedName("expiry")
    @Expose
    var expiry: String? = null
    @SerializedName("i_product")
    @Expose
    var iProduct: String? = null
    @SerializedName("id")

    @Expose
    var id: Int? = null
    @SerializedName("minutes")
    @Expose
    var minutes: String? = null
    @SerializedName("name")
    @Expose
    var name: String? = null
    @SerializedName("price")
    @Expose
    var price: String? = null
    @SerializedName("type")
    @Expose
    var type: Int? = null
    @SerializedName("updated_at")
    @Expose
    var updatedAt: Any? = null
    @SerializedName("Validaty")
    @Expose
    var validaty: String? = null
    var isPlan: Boolean = false
    var debug: Boolean = false
    var hasSlab: Boolean = false
    /**
     * slabAmount is a string whose default is "0", not a number.
     */
    var slabAmount: String = "0"
    var bundleType: String? = null
    var rewardID:Int=0
    var autoTopUp: Boolean = false
    var productType: String? = null
    var couponType: String? = null
    var slabType: String = ""
    var discountAmount: Int? = 0
    var fromCallingPlan: Boolean? = false

    /**
     * These explicit accessors read and write the same field as the property's generated
     * getIProduct and setIProduct.
     */
    fun getiProduct(): String? {
        return iProduct
    }

    fun setiProduct(iProduct: String?) {
        this.iProduct = iProduct
    }

}
