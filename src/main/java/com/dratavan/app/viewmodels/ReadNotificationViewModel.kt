/*
 * Sends the mark-as-read request for a notification and publishes its progress as a state flow.
 * The work runs in viewModelScope, so clearing the ViewModel cancels it. _apiStateFlow goes from
 * Empty to Loading, then to Success for each result the use case emits, or to Error if its flow
 * throws.
 */
package com.dratavan.app.viewmodels

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.dratavan.app.di.NetworkResult
import com.dratavan.app.di.UseCase
import com.dratavan.app.models.ReadNotificationResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

@HiltViewModel
class ReadNotificationViewModel @Inject constructor(
    application: Application,
    private val useCase: UseCase
) : AndroidViewModel(application) {
    /**
     * Holds only the latest state, so each call to readNotification overwrites the previous
     * result.
     */
    internal val _apiStateFlow = MutableStateFlow<NetworkResult<List<ReadNotificationResponse?>?>>(NetworkResult.Empty)

    fun readNotification(context: Context, notificationId: Int, authKey: String) {
        viewModelScope.launch {
            useCase.setNotificationRead(context, notificationId, authKey)
                .onStart {
                    _apiStateFlow.value = NetworkResult.Loading
                }.catch {
                    _apiStateFlow.value = NetworkResult.Error(it.toString())
                }.collect {
                    // Single-element list; the element is null when the response holds no value
                    val list = listOf(it.value?.appNotificationId?.let { it1 ->
                        ReadNotificationResponse(
                            it.value?.message,
                            it1,
                            it.value?.msisdn,
                            it.value?.id,
                            it.value?.code
                        )
                    })
                    _apiStateFlow.value = NetworkResult.Success(list)
                }
        }
    }
}
