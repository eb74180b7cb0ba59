/*
 * Creates view models for one home tab from a tab id and three dependencies captured at
 * construction.
 */
package com.tordato.countryradios.screens.home.tabitem;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.p1;

import com.garlano.ituner.repositories.RadioLookup;
import com.garlano.ituner.repositories.hometabs.HomeTabsRepository;
import com.garlano.ituner.usecases.usercontent.UserContentUseCase;

public final class TabItemViewModelFactory implements p1 {
    public final RadioLookup repository;
    public final HomeTabsRepository hometabsRepository;
    public final String tabId;
    public final UserContentUseCase userContentUseCase;

    public TabItemViewModelFactory(String str, HomeTabsRepository homeTabsRepository, RadioLookup radioLookup, UserContentUseCase userContentUseCase) {
        this.tabId = str;
        this.hometabsRepository = homeTabsRepository;
        this.repository = radioLookup;
        this.userContentUseCase = userContentUseCase;
    }

    @Override
    public final ViewModel c(Class cls) {
        return new HomeTabItemViewModel(this.tabId, this.hometabsRepository, this.repository, this.userContentUseCase);
    }
}
