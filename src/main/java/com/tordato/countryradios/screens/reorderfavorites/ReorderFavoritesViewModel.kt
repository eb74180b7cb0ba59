/*
 * Keeps the reorder-favorites screen state: the favorites load result and one-off UI events live
 * in mutable LiveData that the loadFavorites and saveFavorites extensions post to, while observers
 * get them through readOnly. Clearing the view model cancels any stored job.
 */
package com.tordato.countryradios.screens.reorderfavorites

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garlano.android.lifecycle.readOnly
import com.garlano.ituner.repositories.UserContentRepository
import com.garlano.mytuner.dataprovider.db.objects.userdata.UserSelectedEntity
import com.tordato.countryradios.base.viewmodel.AppAsyncRequest
import kotlinx.coroutines.Job

class ReorderFavoritesViewModel : ViewModel() {

    /**
     * Posted by saveFavorites: close on success, or carry the save's exception.
     */
    sealed class UiEvent {
        data object CloseScreen : UiEvent()
        data class SaveError(val throwable: Exception) : UiEvent()
    }

    private var favoritesJob: Job? = null

    internal val repository by lazy { UserContentRepository() }
    val mutableFavorites = MutableLiveData<AppAsyncRequest<List<UserSelectedEntity>>>()
    val mutableUiEvent = MutableLiveData<UiEvent>()

    val favorites = mutableFavorites.readOnly
    val uiEvent = mutableUiEvent.readOnly

    override fun onCleared() {
        super.onCleared()
        favoritesJob?.cancel()
        favoritesJob = null
    }
}
