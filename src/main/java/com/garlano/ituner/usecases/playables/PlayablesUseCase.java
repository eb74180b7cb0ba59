package com.garlano.ituner.usecases.playables;

import androidx.appcompat.app.h0;

import com.garlano.ituner.repositories.hometabs.HomeTabsRepository;

import org.jetbrains.annotations.NotNull;

public final class PlayablesUseCase {
    public final HomeTabsRepository homeTabsRepository;

    public PlayablesUseCase(HomeTabsRepository homeTabsRepository, h0 appCompatComponent) {
        this.homeTabsRepository = homeTabsRepository;
    }

    @NotNull
    public static final PlayablesHelper Companion = new PlayablesHelper();
}
