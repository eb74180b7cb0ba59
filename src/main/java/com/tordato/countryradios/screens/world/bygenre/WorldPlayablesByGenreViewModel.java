package com.tordato.countryradios.screens.world.bygenre;

import androidx.appcompat.app.h0;
import androidx.lifecycle.j1;
import androidx.lifecycle.b1;
import androidx.lifecycle.m0;

import com.tordato.countryradios.screens.world.bycountry.SuspendDispatchLambda;

import kotlinx.coroutines.e0;
import kotlinx.coroutines.p0;

public final class WorldPlayablesByGenreViewModel extends j1 {
    public final h0 locationUseCase;
    public final m0 mutableStations;

    public final m0 stations;

    public WorldPlayablesByGenreViewModel(h0 locationUseCase) {
        this.locationUseCase = locationUseCase;
        m0 liveData = new m0();
        this.mutableStations = liveData;
        androidx.lifecycle.viewmodel.internal.a scope = b1.f(this);
        kotlinx.coroutines.scheduling.e defaultScheduler = p0.a;
        // Starts the loading coroutine in the view model's scope
        e0.D(scope, kotlinx.coroutines.scheduling.d.c, null, new SuspendDispatchLambda(this, null, 1), 2);
        this.stations = liveData;
    }
}
