/*
 * Passes a coupon's country prefix, type and identifier between Android components as a
 * Parcelable. The Parcel constructor must read the fields in the same order that writeToParcel
 * writes them: string, boxed value, string.
 */
package com.dratavan.app.models

import android.os.Parcel
import android.os.Parcelable

data class CouponBundleModel(
    val countryPrefix: String?,
    val type: Int?,
    val identifier: String?) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(countryPrefix)
        parcel.writeValue(type)
        parcel.writeString(identifier)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CouponBundleModel> {
        override fun createFromParcel(parcel: Parcel): CouponBundleModel {
            return CouponBundleModel(parcel)
        }

        override fun newArray(size: Int): Array<CouponBundleModel?> {
            return arrayOfNulls(size)
        }
    }

}
