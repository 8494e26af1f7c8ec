/*
 * Loads coupons of a given type through the injected UseCase and publishes the outcome as
 * NetworkResult state for observers. The state starts as Empty. Each request sets Loading when
 * collection starts, then Success with the response data, or Error with the exception text if the
 * flow fails. getCouponEmpty forces an empty Success.
 */
package com.dratavan.app.viewmodels

import android.app.Application
import android.util.Log

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope

import com.dratavan.app.di.NetworkResult
import com.dratavan.app.di.UseCase
import com.dratavan.app.models.CouponDetail

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart

class CouponViewModel @Inject constructor(
    application: Application, private val useCase: UseCase
) : AndroidViewModel(application) {

    private val _apiStateFlow: MutableStateFlow<NetworkResult<List<CouponDetail>>> =
        MutableStateFlow(NetworkResult.Empty)

    val apiStateFlow: Flow<NetworkResult<List<CouponDetail>>> = _apiStateFlow

    fun getCouponVMFun(authKey: String, couponType: String) {
        // Each call starts a separate collection tied to viewModelScope, so overlapping calls can
        // all write the same state.
        viewModelScope.launch {
            useCase.getCoupon(authKey, couponType)
                .onStart {
                    _apiStateFlow.value = NetworkResult.Loading
                }
                .catch { e ->
                    _apiStateFlow.value = NetworkResult.Error(e.toString())
                    Log.e(TAG, e.toString())
                }
                .collect { response ->
                    _apiStateFlow.value = NetworkResult.Success(response.value?.data ?: emptyList())
                }
        }
    }

    fun getCouponEmpty() {
        _apiStateFlow.value = NetworkResult.Success(emptyList())
    }
}
