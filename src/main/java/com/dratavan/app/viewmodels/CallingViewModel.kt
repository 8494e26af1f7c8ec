/*
 * Holds the latest CallingModel in LiveData so each observer sees the same current value.
 */
package com.dratavan.app.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.dratavan.app.models.calling.CallingModel

class CallingViewModel : ViewModel() {
    private val myDataModel = MutableLiveData<CallingModel?>()

    fun setMyDataModel(data: CallingModel) {
        // Assigning value is a direct set, so callers must be on the main thread.
        myDataModel.value = data
    }

    fun getMyDataModel(): LiveData<CallingModel?>? {
        return myDataModel
    }
}
