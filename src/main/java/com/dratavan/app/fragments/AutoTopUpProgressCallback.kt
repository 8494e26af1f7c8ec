/*
 * Shows the auto top-up dialog's progress bar while a request is loading. When loading stops, the
 * bar is set to GONE, which removes it from the layout.
 */
package com.dratavan.app.fragments

import android.view.View
import com.dratavan.app.databinding.DialogAutoTopUpEnablityBinding
import kotlin.jvm.internal.Lambda

internal class AutoTopUpProgressCallback(private val dialogAutoTopUp: DialogAutoTopUpEnablityBinding) :
    Lambda<Unit>(1), (Boolean) -> Unit {
    override fun invoke(isLoading: Boolean) {
        if (isLoading) dialogAutoTopUp.progressBar.visibility = View.VISIBLE
        else dialogAutoTopUp.progressBar.visibility = View.GONE
    }
}
