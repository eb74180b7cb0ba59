/*
 * Loads the home screen tabs once, when the view model is created, and publishes the outcome
 * through remoteTabs as Loading, then Success or Failed. On the IO dispatcher it reads the
 * TOP_STATIONS_TYPE entry from Firebase Remote Config and turns it into a TopStationsType only
 * when the value came from the remote source. It then asks the repository's loadTabs for the tabs
 * and, if asked to, drops the user-specific tabs. The nested Factory supplies the constructor
 * arguments from the application's repository.
 */
package com.tordato.countryradios.screens.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garlano.android.lifecycle.readOnly
import com.garlano.ituner.repositories.hometabs.HomeTabInfo
import com.garlano.ituner.repositories.hometabs.HomeTabsRepository
import com.garlano.ituner.repositories.hometabs.TopStationsType
import com.tordato.countryradios.base.viewmodel.AppAsyncRequest
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfig.VALUE_SOURCE_DEFAULT
import com.google.firebase.remoteconfig.FirebaseRemoteConfig.VALUE_SOURCE_REMOTE
import com.google.firebase.remoteconfig.FirebaseRemoteConfig.VALUE_SOURCE_STATIC
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class HomeTabsViewModel(
    private val ignoreUserEntities: Boolean,
    private val repository: HomeTabsRepository,
) : ViewModel() {
    private val mutableRemoteTabs = MutableLiveData<AppAsyncRequest<List<HomeTabInfo>>>()
    /**
     * Observers read this; only the init block sets values, through the mutable backing field.
     */
    val remoteTabs: LiveData<AppAsyncRequest<List<HomeTabInfo>>> = mutableRemoteTabs.readOnly

    init {
        viewModelScope.launch {
            val refreshTabs = false
            // viewModelScope runs on the main dispatcher, so observers see Loading before the IO
            // work starts, and the later assignments run back on the main thread once withContext
            // returns.
            mutableRemoteTabs.value = AppAsyncRequest.Loading
            try {
                var tabs = withContext(Dispatchers.IO) {
                    val remoteConfig = FirebaseRemoteConfig.getInstance()
                    var topStationsType: TopStationsType? = null
                    val configValue = remoteConfig.getValue("TOP_STATIONS_TYPE")
                    // With a static or default source, topStationsType stays null, so loadTabs
                    // gets null.
                    when (configValue.source) {
                        VALUE_SOURCE_STATIC -> {}
                        VALUE_SOURCE_DEFAULT -> {}
                        VALUE_SOURCE_REMOTE -> {
                            // Only a value fetched from the remote config overrides the type
                            val rawType = configValue.asString()
                            // If the TopStationsType constructor rejects the string, the failure
                            // is only logged, the type stays null and loading carries on.
                            runCatching {
                                TopStationsType(rawType)
                            }.fold(
                                onFailure = { Timber.d("Failure parsing raw type => $configValue") },
                                onSuccess = { topStationsType = it },
                            )
                        }
                    }
                    repository.loadTabs(
                        topStationsType = topStationsType,
                        forceRefresh = refreshTabs
                    ).tabs.run {
                        // For example, tabs typed FAVORITES, RECENTS and NEWS become just NEWS
                        // when ignoreUserEntities is true; otherwise the list passes through
                        // unchanged.
                        if (ignoreUserEntities) {
                            filter { it.type != "FAVORITES" && it.type != "RECENTS" }
                        } else this
                    }
                }
                mutableRemoteTabs.value = AppAsyncRequest.Success(tabs)
            } catch (e: Throwable) {
                mutableRemoteTabs.value = AppAsyncRequest.Failed(e)
            }
        }
    }

    /**
     * Makes the home tabs' view model over the application's home tabs repository; with
     * [ignoreUserEntities] the favourites and recents tabs are left out.
     */
    class Factory(
        private val application: android.app.Application,
        private val ignoreUserEntities: Boolean,
    ) : androidx.lifecycle.ViewModelProvider.Factory {
        /**
         * modelClass is ignored and a HomeTabsViewModel is always returned, hence the unchecked
         * cast; an application that is not MyApplication makes the cast throw ClassCastException.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            HomeTabsViewModel(ignoreUserEntities, (application as com.garlano.ituner.MyApplication).homeTabsRepository) as T
    }
}
