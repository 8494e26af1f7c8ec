/*
 * Shows the logout confirmation dialog's progress bar while logout is in progress and hides it
 * when it ends. It also hides the profile fragment's own progress bar so only one spinner is
 * visible.
 */
package com.dratavan.app.fragments

import android.view.View
import com.dratavan.app.databinding.DialogLogoutConfirmationBinding
import kotlin.jvm.internal.Lambda

internal class LogoutProgressCallback(
    private val dialogLogoutConfirmationBinding: DialogLogoutConfirmationBinding,
    private val fragment: ProfileFragmentNew
) : Lambda<Unit>(1), (Boolean) -> Unit {
    override fun invoke(isLoading: Boolean) {
        if (isLoading) {
            dialogLogoutConfirmationBinding.progressBar.visibility = View.VISIBLE
            // This bar is only hidden here and is not made visible again when loading ends.
            fragment.binding.progressBar2.visibility = View.GONE
        } else {
            dialogLogoutConfirmationBinding.progressBar.visibility = View.GONE
        }
    }
}
