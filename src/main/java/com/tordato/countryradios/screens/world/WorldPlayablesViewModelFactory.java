/*
 * Factory that builds a WorldPlayablesViewModel from the location and user-content use cases it
 * was given.
 */
package com.tordato.countryradios.screens.world;

import androidx.appcompat.app.h0;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.garlano.ituner.usecases.usercontent.UserContentUseCase;

public final class WorldPlayablesViewModelFactory implements ViewModelProvider.Factory {
    public final h0 locationUseCase;
    public final UserContentUseCase userContentUseCase;

    public WorldPlayablesViewModelFactory(h0 locationUseCase, UserContentUseCase userContentUseCase) {
        this.locationUseCase = locationUseCase;
        this.userContentUseCase = userContentUseCase;
    }

    @Override
    public final ViewModel create(Class cls) {
        // The requested class is ignored: every call returns a new WorldPlayablesViewModel that
        // shares the same two use cases, so this factory fits only that type.
        return new WorldPlayablesViewModel(this.locationUseCase, this.userContentUseCase);
    }
}
