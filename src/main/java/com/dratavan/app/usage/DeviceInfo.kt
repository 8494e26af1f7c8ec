package com.dratavan.app.usage

import android.os.Build

/**
 * The device lines appended to a contact-us message, so support sees the number and the phone.
 */
class DeviceInfo {
    fun getDeviceDetails(mobileNumber: String?): String {
        return "\n\nNumber: $mobileNumber" +
                "\nDevice: ${Build.MANUFACTURER} ${Build.MODEL}" +
                "\nAndroid: ${Build.VERSION.RELEASE} (API ${Build.VERSION.SDK_INT})"
    }
}
