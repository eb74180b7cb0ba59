/*
 * Takes the shared PodcastRepository instance and launches MediaFileCacheCoroutine (code 3) in
 * viewModelScope on construction; state exposes mutableState.
 */
package com.tordato.countryradios.screens.podcasts;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.garlano.ituner.repositories.PodcastRepository;

public final class PodcastDetailViewModel extends ViewModel {
    public final PodcastRepository repository;
    public final MutableLiveData mutableState;
    public final MutableLiveData state;

    public PodcastDetailViewModel() {
        PodcastRepository instance = PodcastRepository.instance;
        this.repository = instance;
        this.mutableState = new MutableLiveData();
        // No Job is kept, so nothing here can stop this coroutine early, and it ends only when
        // viewModelScope is cancelled.
        kotlinx.coroutines.e0.D(ViewModelKt.getViewModelScope(this), null, null, new com.tordato.countryradios.screens.favoritesrecents.MediaFileCacheCoroutine(this, null, 3), 3);
        this.state = mutableState;
    }
}
