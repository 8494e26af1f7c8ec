/*
 * Turns a boolean loading state into the auto top-up dialog's progress bar visibility: true shows
 * it, false hides it with GONE, so it takes no layout space.
 */
package com.dratavan.app.activity

import android.view.View
import com.dratavan.app.databinding.DialogAutoTopUpEnablityBinding

class AutoTopUpProgressObserver(
    private val dialogAutoTopUp: DialogAutoTopUpEnablityBinding,

    ) : ((Boolean) -> Unit) {
    override fun invoke(state: Boolean) {
        if (state) {
            dialogAutoTopUp.progressBar.visibility = View.VISIBLE
        } else {
            dialogAutoTopUp.progressBar.visibility = View.GONE
        }
    }
}
