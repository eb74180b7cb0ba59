/*
 * Builds HomeViewModel instances by passing the stored flag, tabs repository and remote config to
 * its constructor. Method c ignores the requested class and returns a new HomeViewModel on each
 * call.
 */
package com.tordato.countryradios.screens.home;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.p1;

import com.garlano.ituner.repositories.hometabs.HomeTabsRepository;
import com.tordato.countryradios.remoteconfig.RemoteConfigManager;

public final class HomeViewModelFactory implements p1 {

    public final boolean flag;
    public final HomeTabsRepository hometabsRepository;
    public final RemoteConfigManager remoteConfig;

    public HomeViewModelFactory(boolean z, HomeTabsRepository hometabsRepository, RemoteConfigManager remoteConfigManager) {
        this.flag = z;
        this.hometabsRepository = hometabsRepository;
        this.remoteConfig = remoteConfigManager;
    }

    @Override
    public final ViewModel c(Class cls) {
        return new HomeViewModel(this.flag, this.hometabsRepository, this.remoteConfig);
    }
}
