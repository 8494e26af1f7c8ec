/*
 * Activity helpers: one builds the dial pad view model only when contact reading is permitted, and
 * the other logs state and may open the welcome offer screen from a stored flag.
 */
package com.dratavan.app.activity

import android.Manifest
import android.content.pm.PackageManager
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.dratavan.app.R
import com.dratavan.app.usage.MySharedPreferences
import com.dratavan.app.viewmodels.DialPadViewModelNew
import com.dratavan.app.viewmodels.TAG

/**
 * Returns null when READ_CONTACTS is not granted, so callers must handle a missing view model.
 */
fun FragmentActivity.initDialPadVM(): DialPadViewModelNew? {
    if (ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.READ_CONTACTS
        ) == PackageManager.PERMISSION_GRANTED
    ) {
        // A provider scoped to the activity returns the same instance across configuration
        // changes.
        return ViewModelProvider(this).get(DialPadViewModelNew::class.java)
    }
    return null
}




fun MainActivity.handleWelcomeOfferSc() {
    Log.e(
        TAG,
        "handleWelcomeOfferSc: >>>" + intent.getStringExtra("DeletedMsisdn") + ">>>>" + MySharedPreferences.getIntegerValue(
            this,
            "ActivityStatus",
            1
        )
    )
    // The flag defaults to false, so nothing navigates unless true was stored.
    if (MySharedPreferences.getBooleanValue(this, "showWelcomeOffer", false)) {
        navController.navigate(R.id.actionToWelcomeOffer)
    }
}
