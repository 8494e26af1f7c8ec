/*
 * Hands recent-call and destination-rate work to a RecentCallRepository built from the
 * application, and passes on the repository's recent-call LiveData unchanged for observers.
 */
package com.dratavan.app.viewmodels

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import com.dratavan.app.models.ContactType
import com.dratavan.app.models.Destination
import com.dratavan.app.models.DialogContacts
import com.dratavan.app.models.RecentCall
import com.dratavan.app.repositories.RecentCallRepository

class RecentCallViewModel(application: Application) : AndroidViewModel(application) {
    private val mRepo: RecentCallRepository = RecentCallRepository(application)
    val recentCallLiveList: LiveData<List<RecentCall>> = mRepo.recentCallLiveList

    fun insertInRecentCall(obj: RecentCall) {
        mRepo.insertInRecentCall(obj)
    }

    fun removeFromRecentCall(obj: RecentCall) {
        mRepo.deleteFromRecent(obj)
    }

    fun getDestinationRates(
        authKey: String?,
        destinationList: List<DialogContacts>,
        context: Context
    ): LiveData<List<Destination>> {
        // The non-null assertion on authKey means a null key throws NullPointerException before
        // the repository is reached.
        return mRepo.getDestinationRateList(authKey!!, destinationList, context)
    }

    fun getMobileTypes(id: String?): List<ContactType> {
        // id gets the same non-null assertion; the contact types come back as a plain list rather
        // than LiveData.
        return mRepo.getContactType(id!!)
    }
}
