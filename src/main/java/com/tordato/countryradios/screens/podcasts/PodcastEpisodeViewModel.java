/*
 * Holds the episodes LiveData for the podcast screens. Both fields refer to the same
 * MutableLiveData instance.
 */
package com.tordato.countryradios.screens.podcasts;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

public final class PodcastEpisodeViewModel extends ViewModel {
    public final MutableLiveData<Object> episodes = new MutableLiveData<>();
    public final MutableLiveData<Object> episodesReadOnly = this.episodes;
}
