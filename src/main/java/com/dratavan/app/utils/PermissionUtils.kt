/*
 * Wraps runtime permission checks and requests. requestPermission always passes request code 560,
 * so the result reaches the activity's onRequestPermissionsResult under that code.
 */
package com.dratavan.app.utils

import android.app.Activity
import android.content.pm.PackageManager

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.dratavan.app.activity.MainActivity

fun Activity.isPermissionGranted(permission: String): Boolean {
    return if (ContextCompat.checkSelfPermission(
            this,
            permission
        ) == PackageManager.PERMISSION_GRANTED
    ) {
        true
    } else false
}

fun MainActivity.requestPermission(permissions: Array<String>) {
    ActivityCompat.requestPermissions(
        this,
        permissions, 560
    )
}
