/*
 * Handles the server's reply to a request to turn on auto top-up from the profile screen,
 * branching on the numeric code. Code 2000 is the success path: it logs an analytics event, saves
 * the enabled flag in shared preferences, shows a confirmation toast, publishes true to the
 * app-wide LiveData, passes the status to the tracker, resets the fragment's selection and closes
 * the dialog. Every other outcome publishes false and leaves the dialog open.
 */
package com.dratavan.app.fragments

import android.app.Dialog
import android.widget.Toast
import com.dratavan.app.R
import com.dratavan.app.models.ResponseCode
import com.dratavan.app.usage.App
import com.dratavan.app.usage.MySharedPreferences
import kotlin.jvm.internal.Lambda

internal class AutoTopUpEnableCallback
    (private val fragment: ProfileFragmentNew, private val dialog: Dialog) : Lambda<Unit>(1),
    (ResponseCode?) -> Unit {
    override fun invoke(responseCode: ResponseCode?) {
        // A null response gives a null code, which matches no number and falls to the else branch.
        when (responseCode?.code) {
            2000 -> {
                (fragment.requireActivity().applicationContext as App).appEventTracking.sendEventWithObject(
                    "Auto_Top_Up", "Action", "enable"
                )
                MySharedPreferences.setBooleanValue(
                    fragment.requireContext(),
                    "IsAutoTopUpEnabled",
                    true
                )
                Toast.makeText(fragment.requireContext(), R.string.auto_top_up_is_on, Toast.LENGTH_SHORT)
                    .show()
                (fragment.requireActivity().application as App).autoTopUpEnableMutableLiveData.value =
                    true
                (fragment.requireActivity().applicationContext as App).appEventTracking.saveAutoTopUpStatusInCustomerIO(
                    true
                )
                // Resets the chosen amount so the next opening starts with no selection.
                fragment.valueSelected = "0"
                dialog.dismiss()
            }
            // 4004 and 4000 differ only in the toast text; any other code changes the LiveData
            // silently.
            4004 -> {
                (fragment.requireActivity().application as App).autoTopUpEnableMutableLiveData.value =
                    false
                Toast.makeText(fragment.requireContext(), R.string.enter_valid_amount, Toast.LENGTH_SHORT)
                    .show()
            }
            4000 -> {
                (fragment.requireActivity().application as App).autoTopUpEnableMutableLiveData.value =
                    false
                Toast.makeText(fragment.requireContext(), R.string.failed, Toast.LENGTH_SHORT).show()
            }
            else -> {
                (fragment.requireActivity().application as App).autoTopUpEnableMutableLiveData.value =
                    false
            }
        }
    }
}
