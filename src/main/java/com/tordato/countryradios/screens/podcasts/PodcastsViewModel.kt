package com.tordato.countryradios.screens.podcasts

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.garlano.ituner.preference.Preferences
import com.garlano.ituner.repositories.PodcastRepository
import com.garlano.mytuner.dataprovider.db.objects.Podcast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The podcasts tab's list: the top podcasts of the default country. */
class PodcastsViewModel : ViewModel() {
    private val _podcasts = MutableLiveData<List<Podcast>?>()
    val podcasts: LiveData<List<Podcast>?> = _podcasts

    /** Fetches the tops off the main thread; null when neither the server nor the saved copy has any. */
    fun loadPodcasts() {
        viewModelScope.launch(Dispatchers.IO) {
            @Suppress("UNCHECKED_CAST")
            _podcasts.postValue(
                PodcastRepository.instance.searchPodcasts(Preferences.getDefaultCountryCode()) as List<Podcast>?
            )
        }
    }

    class Factory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = PodcastsViewModel() as T
    }
}
