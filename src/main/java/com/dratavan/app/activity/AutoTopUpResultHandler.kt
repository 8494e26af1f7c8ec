/*
 * Handles the server's answer to an auto top-up request made from a dialog in MainActivity. On
 * code 2000 it clears every price selection, records and persists the enabled state, publishes
 * true on the app-wide live data, resets the selected value and closes the dialog. Codes 4004 and
 * 4000 show distinct error toasts, and every result other than 2000 publishes false and leaves the
 * dialog open.
 */
package com.dratavan.app.activity

import android.app.Dialog
import android.widget.Toast
import com.dratavan.app.R
import com.dratavan.app.models.Price
import com.dratavan.app.models.ResponseCode
import com.dratavan.app.usage.App
import com.dratavan.app.usage.MySharedPreferences

class AutoTopUpResultHandler(
    private val activity: MainActivity,
    private val dialog: Dialog,


    ) : ((ResponseCode?) -> Unit) {
    override fun invoke(responseCode: ResponseCode?) {
        // A null response makes the code null, which matches no constant and falls to the else
        // branch.
        when (responseCode?.code) {
            2000 -> {
                // Clears isSelected on each price so no amount stays marked once auto top-up is
                // on.
                for (index in 0 until activity.priceList.size) {
                    val model: Price = activity.priceList[index]
                    model.isSelected = false
                }


                (activity.applicationContext as App).appEventTracking.sendEventWithObject(
                    "Auto_Top_Up",
                    "Action",
                    "enable"
                )
                // The stored flag keeps the enabled state across launches, while the live data
                // below informs current observers.
                MySharedPreferences.setBooleanValue(activity, "IsAutoTopUpEnabled", true)
                Toast.makeText(activity, R.string.auto_top_up_is_on, Toast.LENGTH_SHORT).show()
                (activity.application as App).autoTopUpEnableMutableLiveData.value = true
                activity.valueSelected = "0"
                (activity.applicationContext as App).appEventTracking.saveAutoTopUpStatusInCustomerIO(
                    true
                )

                // Only the success path closes the dialog; the failure branches leave it showing.
                dialog.dismiss()
            }

            4004 -> {
                (activity.application as App).autoTopUpEnableMutableLiveData.value = false
                Toast.makeText(activity, R.string.enter_valid_amount, Toast.LENGTH_SHORT).show()
            }

            4000 -> {
                (activity.application as App).autoTopUpEnableMutableLiveData.value = false
                Toast.makeText(activity, R.string.failed, Toast.LENGTH_SHORT).show()
            }

            else -> {
                (activity.application as App).autoTopUpEnableMutableLiveData.value = false
            }
        }
    }
}
