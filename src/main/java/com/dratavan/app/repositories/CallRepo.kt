/*
 * Holds a process-wide CallRepo singleton whose loading, hide-number and show-number LiveData live
 * in the companion and are created together on the first getInstance call.
 */
package com.dratavan.app.repositories

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class CallRepo {


    /**
     * Returns null until getInstance has run once.
     */
    fun isLoading(): LiveData<Boolean>? {
        return isLoading
    }

    companion object {
        private var isLoading: MutableLiveData<Boolean>? = null
        private var hideNumber: MutableLiveData<String>? = null
        private var showNumber: MutableLiveData<String>? = null
        private var instance: CallRepo? = null

        fun getInstance(): CallRepo? {
            if (instance == null) {
                instance = CallRepo()
                isLoading = MutableLiveData()
                hideNumber = MutableLiveData()
                showNumber = MutableLiveData()
            }
            return instance
        }
    }
}
