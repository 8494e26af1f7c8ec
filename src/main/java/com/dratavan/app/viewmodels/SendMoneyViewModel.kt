/*
 * Exposes send-money screen data in two ways: LiveData values read from a repository built from
 * the application context, and a StateFlow fed by the injected use case's local top-destination
 * flow. Calling localContactList collects that flow in viewModelScope. The state moves from Empty
 * to Loading when collection starts, then to Success for each emitted list, or to Error if the
 * flow throws.
 */
package com.dratavan.app.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.dratavan.app.di.NetworkResult
import com.dratavan.app.di.UseCase
import com.dratavan.app.models.RecentCall
import com.dratavan.app.models.TopDestination
import com.dratavan.app.repositories.SendMoneyRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

@HiltViewModel
class SendMoneyViewModel @Inject constructor(application: Application,  private val useCase: UseCase): AndroidViewModel(application) {
    /**
     * The repository is built from the application context, and the members below expose its
     * LiveData fields directly.
     */
    private var mRepo: SendMoneyRepository = SendMoneyRepository(application)

    val loading: LiveData<Boolean>
        get() = mRepo.isLoading

    /**
     * The getter calls getTopDestinationsFromApi on every read, so each access of this property
     * makes a new call instead of reusing a stored result.
     */
    val topDestinationLive: LiveData<MutableList<TopDestination>>
        get() = mRepo.getTopDestinationsFromApi()

    fun getRecentContactsLive(): LiveData<List<RecentCall>> {
        return mRepo.recentContactsLive
    }


    /**
     * Starts as Empty until localContactList runs; only this class writes it, while observers see
     * the read-only apiStateFlow.
     */
    private val _apiStateFlow: MutableStateFlow<NetworkResult<List<TopDestination>>> =
        MutableStateFlow(NetworkResult.Empty)
    val apiStateFlow: StateFlow<NetworkResult<List<TopDestination>>> = _apiStateFlow

    /**
     * Each call starts a new collection alongside any earlier ones, and all of them write the same
     * state; every collection ends when viewModelScope is cancelled.
     */
    fun localContactList(){
        viewModelScope.launch {
            useCase.getTopDestinationFromLocal()
                .onStart {
                    _apiStateFlow.value = NetworkResult.Loading
                }
                .catch { e ->
                    _apiStateFlow.value = NetworkResult.Error(e.toString())
                }
                .collect{
                    // Each emission replaces the state, so a flow that emits twice leaves only the
                    // latest list visible.
                    _apiStateFlow.value = NetworkResult.Success(it)
                }

        }
    }
}
