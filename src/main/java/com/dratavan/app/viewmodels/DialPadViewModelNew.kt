/*
 * Forwards number searches to the shared DialPadContactRepoNew instance and returns its contact
 * LiveData.
 */
package com.dratavan.app.viewmodels

import android.app.Application
import android.content.Context

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

import com.dratavan.app.models.Contact
import com.dratavan.app.repositories.DialPadContactRepoNew

class DialPadViewModelNew(application: Application) : AndroidViewModel(application) {
    private val mRepo = DialPadContactRepoNew.getInstance()

    fun getContactLive(context: Context?, searchNumber: String?): LiveData<Contact> {
        // A null context or repository instance throws here.
        return mRepo!!.getSearchedContact(context!!, searchNumber)
    }
}
