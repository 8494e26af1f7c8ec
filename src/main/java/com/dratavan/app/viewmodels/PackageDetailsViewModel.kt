/*
 * Wraps a shared PackageDetailsRepo so a screen can turn a bundle on or off and load bundle
 * details, each result being LiveData handed back by the repository. init must run first, because
 * until then repo is null and every call returns null or does nothing.
 */
package com.dratavan.app.viewmodels

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dratavan.app.models.Bundeldetail
import com.dratavan.app.models.ResponseCode
import com.dratavan.app.repositories.PackageDetailsRepo

class PackageDetailsViewModel : ViewModel() {
    private var repo: PackageDetailsRepo? = null
    private var bundleActivationResponse: MutableLiveData<ResponseCode>? = null
    private var bundleResponse: MutableLiveData<List<Bundeldetail>>? = null

    /**
     * Only the first call fetches the shared instance, and repeat calls keep it.
     */
    fun init() {
        if (repo == null)
            repo = PackageDetailsRepo.getInstance()
    }

    fun enableOrDisablePlan(
        authKey: String?,
        action: String?,
        iProduct: String?,
        context: Context,
    ): LiveData<ResponseCode>? {
        // The field is overwritten on every call, so the LiveData this call returns is the one to
        // observe.
        bundleActivationResponse =
            repo?.enableOrDisableBundle(authKey, action, iProduct, context)
        return bundleActivationResponse
    }

    /**
     * Each call replaces bundleResponse, so bundleDetails must be re-read after a refresh;
     * observers of the earlier LiveData stay on it.
     */
    fun refreshBundleList(authKey: String?, context: Context) {
        bundleResponse = repo?.getBundleDetails(authKey = authKey, context)
    }

    val bundleDetails: LiveData<List<Bundeldetail>>? get() = bundleResponse

    /**
     * Reads the repository's loading flag on each access, and returns null before init.
     */
    fun isLoading(): LiveData<Boolean>? = repo?.isLoading()
}
