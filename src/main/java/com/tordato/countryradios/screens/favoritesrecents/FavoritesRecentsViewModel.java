/*
 * Holds the list states that the favorites, recents and related screens observe: five
 * MutableLiveData fields, each also exposed under a plain-named field that refers to the same
 * object. loadFavorites and loadRecents each post LoadingState at once, then start a
 * LoadListCoroutine in the scope given for this view model. Each keeps the returned handle so the
 * next call of the same method can act on the earlier run before starting a new one.
 */
package com.tordato.countryradios.screens.favoritesrecents;

import androidx.compose.runtime.i2;
import androidx.lifecycle.b1;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.tordato.countryradios.base.viewmodel.LoadingState;
import com.tordato.countryradios.common.miniplayer.MiniPlayerDependencyProvider;

import kotlin.s;

import kotlinx.coroutines.b2;
import kotlinx.coroutines.e0;
import kotlinx.coroutines.p0;
import kotlinx.coroutines.s1;

public final class FavoritesRecentsViewModel extends ViewModel {
  /**
   * Handle of the latest favorites load. It is null until the first loadFavorites call and is
   * replaced on every later call.
   */
  public b2 favoritesJob;
  public b2 recentsJob;
  public b2 recommendedJob;
  public final s playerStateLazy$delegate;
  public final s sessionLazy$delegate;
  public final s mediaLazy$delegate;
  public final s itemsLazy$delegate;
  public final MutableLiveData<Object> favoritesState;
  public final MutableLiveData<Object> recentsState;
  public final MutableLiveData<Object> recommendedState;
  public final MutableLiveData<Object> popularState;
  public final MutableLiveData<Object> searchState;
  public final MutableLiveData<Object> favorites;
  public final MutableLiveData<Object> recents;
  public final MutableLiveData<Object> recommended;
  public final MutableLiveData<Object> popular;
  public final MutableLiveData<Object> search;

  public FavoritesRecentsViewModel() {
    MiniPlayerDependencyProvider provider = new MiniPlayerDependencyProvider(5);
    this.playerStateLazy$delegate = new s(provider);
    MiniPlayerDependencyProvider provider2 = new MiniPlayerDependencyProvider(6);
    this.sessionLazy$delegate = new s(provider2);
    MiniPlayerDependencyProvider provider3 = new MiniPlayerDependencyProvider(7);
    this.mediaLazy$delegate = new s(provider3);
    i2 itemsInitializer = new i2(this, 27);
    this.itemsLazy$delegate = new s(itemsInitializer);
    // Each state field and its plain-named twin below share this one instance, so a value posted
    // to favoritesState is what observers of favorites receive.
    MutableLiveData<Object> liveData = new MutableLiveData<>();
    this.favoritesState = liveData;
    MutableLiveData<Object> liveData2 = new MutableLiveData<>();
    this.recentsState = liveData2;
    MutableLiveData<Object> liveData3 = new MutableLiveData<>();
    this.recommendedState = liveData3;
    MutableLiveData<Object> liveData4 = new MutableLiveData<>();
    this.popularState = liveData4;
    MutableLiveData<Object> liveData5 = new MutableLiveData<>();
    this.searchState = liveData5;
    this.favorites = liveData;
    this.recents = liveData2;
    this.recommended = liveData3;
    this.popular = liveData4;
    this.search = liveData5;
  }

  public final void loadFavorites() {
    s1 job = this.favoritesJob;
    // The null check covers the first call, when no earlier run exists; after that, the previous
    // run is passed to d(null) before the new one starts.
    if (job != null) {
      job.d(null);
    }
    // postValue may be called from any thread and delivers on the main thread; posting before
    // launching lets observers show the loading bar first.
    this.favoritesState.postValue(LoadingState.INSTANCE);
    androidx.lifecycle.viewmodel.internal.a scope = b1.f(this);
    kotlinx.coroutines.scheduling.e dispatcher = p0.a;
    // The launch builds LoadListCoroutine with 0 as its last argument. loadRecents is the same
    // except that it passes 1 and uses the recents job and state.
    this.favoritesJob = e0.D(scope, kotlinx.coroutines.scheduling.d.c, null, new LoadListCoroutine(this, null, 0), 2);
  }

  public final void loadRecents() {
    s1 job = this.recentsJob;
    if (job != null) {
      job.d(null);
    }
    // Same order as for favorites: mark loading first, then launch.
    this.recentsState.postValue(LoadingState.INSTANCE);
    androidx.lifecycle.viewmodel.internal.a scope = b1.f(this);
    kotlinx.coroutines.scheduling.e dispatcher = p0.a;
    this.recentsJob = e0.D(scope, kotlinx.coroutines.scheduling.d.c, null, new LoadListCoroutine(this, null, 1), 2);
  }
}
