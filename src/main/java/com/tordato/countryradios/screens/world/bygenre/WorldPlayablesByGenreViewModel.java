/*
 * View model for the by-genre list, which starts loading as soon as it is constructed. It reuses
 * SuspendDispatchLambda from the by-country package and selects variant 1 with the last argument,
 * where the by-country view model passes 0. A single LiveData object backs both mutableStations
 * and stations.
 */
package com.tordato.countryradios.screens.world.bygenre;

import androidx.appcompat.app.h0;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.b1;
import androidx.lifecycle.MutableLiveData;

import com.tordato.countryradios.screens.world.bycountry.SuspendDispatchLambda;

import kotlinx.coroutines.e0;
import kotlinx.coroutines.p0;

public final class WorldPlayablesByGenreViewModel extends ViewModel {
    public final h0 locationUseCase;
    public final MutableLiveData<Object> mutableStations;

    public final MutableLiveData<Object> stations;

    public WorldPlayablesByGenreViewModel(h0 locationUseCase) {
        this.locationUseCase = locationUseCase;
        MutableLiveData<Object> liveData = new MutableLiveData<>();
        // Assigned before the launch so the coroutine can post into it; stations below aliases the
        // same object.
        this.mutableStations = liveData;
        androidx.lifecycle.viewmodel.internal.a scope = b1.f(this);
        kotlinx.coroutines.scheduling.e defaultScheduler = p0.a;
        // Starts the loading coroutine in the view model's scope
        e0.D(scope, kotlinx.coroutines.scheduling.d.c, null, new SuspendDispatchLambda(this, null, 1), 2);
        this.stations = liveData;
    }
}
