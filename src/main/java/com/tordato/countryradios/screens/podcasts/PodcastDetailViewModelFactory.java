/*
 * Returns a new PodcastsViewModel on every create call, whatever modelClass is passed.
 */
package com.tordato.countryradios.screens.podcasts;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.garlano.ituner.repositories.PodcastRepository;

public final class PodcastDetailViewModelFactory implements ViewModelProvider.Factory {
    @Override
    public final ViewModel create(Class modelClass) {
        PodcastRepository repository = PodcastRepository.instance;
        return new PodcastsViewModel();
    }
}
