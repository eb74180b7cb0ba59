/*
 * Holds one podcast and exposes its loading state as LiveData. Construction immediately starts a
 * load through reload, so observers first get LoadingState. The running load's handle is kept in
 * job so that reload and onCleared can act on it.
 */
package com.tordato.countryradios.screens.podcasts;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.garlano.mytuner.dataprovider.db.objects.Podcast;
import com.tordato.countryradios.base.viewmodel.LoadingState;

import kotlinx.coroutines.b2;
import kotlinx.coroutines.s1;

// Its factory (buypremium ViewModelFactory, type 1) hands it on as the app's view model base j1.
public final class PodcastDetailLoadViewModel extends ViewModel {
    public b2 job;
    public final Podcast podcast;
    public final MutableLiveData mutableState;
    public final MutableLiveData state;

    public PodcastDetailLoadViewModel(Podcast podcast) {
        this.podcast = podcast;
        // Must exist before reload runs, because reload posts to it.
        this.mutableState = new MutableLiveData();
        this.reload();
        // Same object as mutableState, exposed under a separate field for observers.
        this.state = mutableState;
    }

    @Override
    public final void onCleared() {
        s1 job = this.job;
        if (job != null) {
            job.d(null);
        }

        // Dropping the handle means a later reload sees no previous job to act on.
        this.job = null;
    }

    public final void reload() {
        // Cancel any load still running before starting a new one
        s1 job = this.job;
        if (job != null) {
            job.d(null);
        }

        // postValue delivers on the main thread later, so this is safe to call from the
        // constructor and from any thread.
        this.mutableState.postValue(LoadingState.INSTANCE);
        // The new job is bound to viewModelScope, so it shares the view model's lifetime.
        this.job = kotlinx.coroutines.e0.D(ViewModelKt.getViewModelScope(this), kotlinx.coroutines.scheduling.d.c, null, new androidx.datastore.core.r(this, null, 25), 2);
    }
}
