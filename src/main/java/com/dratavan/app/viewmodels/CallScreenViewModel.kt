/*
 * Passes call-screen actions to a CallScreenRepository made when the view model is built, and
 * hands back its loading and end-call response LiveData.
 */
package com.dratavan.app.viewmodels

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.dratavan.app.models.ResponseCode
import com.dratavan.app.repositories.CallScreenRepository

class CallScreenViewModel(private var application: Application) : ViewModel() {
  private  var mRepo:CallScreenRepository=(CallScreenRepository(application))
    fun endCallApi() {
        mRepo.endCallApi()
    }

    fun saveCDR(msisdn: String, startTime: String, endTime: String) {
        // The number and start and end times go to the repository exactly as given.
        mRepo.saveCDR(msisdn,startTime,endTime)
    }

    fun getLoading(): LiveData<Boolean> {
        return mRepo.isLoading
    }

    fun endCallApiResponseLive(): LiveData<ResponseCode?> {
        return mRepo.endCallApiResponse
    }

}
