/*
 * Holds the home screen's tab list as LiveData. The constructor stores the flag, the tabs
 * repository and the remote config. It then passes a MediaFileCacheCoroutine built with this and
 * variant 1 to e0.D, together with the scope from b1.f(this). tabs and tabsMutable refer to the
 * same MutableLiveData, so values set through tabsMutable are what observers of tabs receive.
 */
package com.tordato.countryradios.screens.home;

import androidx.lifecycle.b1;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.garlano.ituner.repositories.hometabs.HomeTabsRepository;
import com.tordato.countryradios.remoteconfig.RemoteConfigManager;
import com.tordato.countryradios.screens.favoritesrecents.MediaFileCacheCoroutine;

import kotlinx.coroutines.e0;

public final class HomeViewModel extends ViewModel {

    public final boolean flag;
    public final RemoteConfigManager remoteConfig;
    public final HomeTabsRepository tabsRepository;
    public final MutableLiveData<Object> tabs;
    public final MutableLiveData<Object> tabsMutable;

    public HomeViewModel(boolean z, HomeTabsRepository homeTabsRepository, RemoteConfigManager remoteConfig) {
        this.flag = z;
        this.tabsRepository = homeTabsRepository;
        this.remoteConfig = remoteConfig;
        MutableLiveData<Object> m0Var = new MutableLiveData<>();
        // tabsMutable is assigned before the coroutine is handed this, so it is already set when
        // the coroutine starts.
        this.tabsMutable = m0Var;
        e0.D(b1.f(this), null, null, new MediaFileCacheCoroutine(this, null, 1), 3);
        this.tabs = m0Var;
    }
}
