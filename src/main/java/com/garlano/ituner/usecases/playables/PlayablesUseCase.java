package com.garlano.ituner.usecases.playables;

import androidx.appcompat.app.h0;

import com.garlano.ituner.repositories.hometabs.HomeTabsRepository;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class PlayablesUseCase {
    public final HomeTabsRepository homeTabsRepository;

    public PlayablesUseCase(HomeTabsRepository homeTabsRepository, h0 appCompatComponent) {
        this.homeTabsRepository = homeTabsRepository;
    }

    /** The first count playables of the home tabs, in tab order (the settings' alarm radio default). */
    public final List<Object> load(int count) {
        return homeTabsRepository.getPlayables(count);
    }

    @NotNull
    public static final PlayablesHelper Companion = new PlayablesHelper();
}
