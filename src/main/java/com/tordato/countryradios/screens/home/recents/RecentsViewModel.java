/*
 * Holds the recents list in a MutableLiveData and starts loading it while the view model is being
 * constructed. The constructor first builds four s wrappers: two around
 * MiniPlayerDependencyProvider instances and two around RecentsDependencyFactory instances that
 * receive this view model with codes 0 and 1. It then creates the LiveData, calls loadRecents, and
 * only after that publishes the same object through recents.
 */
package com.tordato.countryradios.screens.home.recents;

import androidx.lifecycle.b1;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.tordato.countryradios.common.miniplayer.MiniPlayerDependencyProvider;

import kotlin.s;

import kotlinx.coroutines.e0;

/**
 * recents and _recents hold the same MutableLiveData object, so anything set on _recents is seen through
 * recents.
 */
public final class RecentsViewModel extends ViewModel {
    public final MutableLiveData<Object> _recents;
    public final MutableLiveData<Object> recents;
    public final s recentsRepositoryLazy;
    public final s repositoriesLazy;
    public final s useCasesLazy;
    public final s userRepositoryLazy;

    public RecentsViewModel() {
        MiniPlayerDependencyProvider localsDependencyProvider6 = new MiniPlayerDependencyProvider(19);
        this.recentsRepositoryLazy = new s(localsDependencyProvider6);
        MiniPlayerDependencyProvider localsDependencyProvider7 = new MiniPlayerDependencyProvider(20);
        this.userRepositoryLazy = new s(localsDependencyProvider7);
        RecentsDependencyFactory recentsDependencyFactory = new RecentsDependencyFactory(this, 0);
        this.repositoriesLazy = new s(recentsDependencyFactory);
        RecentsDependencyFactory recentsDependencyFactory2 = new RecentsDependencyFactory(this, 1);
        this.useCasesLazy = new s(recentsDependencyFactory2);
        MutableLiveData<Object> recentsData = new MutableLiveData<>();
        // _recents is assigned before loadRecents runs so that anything the load reaches can
        // already find it, while recents stays null until the assignment after the call.
        this._recents = recentsData;
        loadRecents();
        this.recents = this._recents;
    }

    /**
     * Public, so it can be called again after construction; each call passes this view model to
     * b1.f and hands the result to e0.D together with a coil.disk.e built from this and code 13.
     */
    public final void loadRecents() {
        e0.D(b1.f(this), null, null, new coil.disk.e(this, null, 13), 3);
    }
}
