/*
 * Dismisses the logout dialog on any response, including null, and posts 401 (HTTP unauthorized)
 * to the app-wide response-code LiveData.
 */
package com.dratavan.app.fragments

import android.app.Dialog
import com.dratavan.app.models.ResponseCode
import com.dratavan.app.usage.App
import kotlin.jvm.internal.Lambda

internal class LogoutResponseCallback(
    private val dialog: Dialog,
    private val fragment: ProfileFragmentNew
) : Lambda<Unit>(1), (ResponseCode?) -> Unit {
    override fun invoke(responseCode: ResponseCode?) {
        dialog.dismiss()
        (fragment.requireActivity().applicationContext as App).responseCodeMutableLiveData?.value =
            401
    }
}
