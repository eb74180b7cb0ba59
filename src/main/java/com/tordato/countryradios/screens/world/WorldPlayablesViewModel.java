/*
 * View model for the world list that starts loading as soon as it is constructed. The constructor
 * launches a loading coroutine in a scope obtained for this view model. mutableStations and
 * stations refer to one LiveData object, so the coroutine and the observers share it.
 */
package com.tordato.countryradios.screens.world;

import androidx.appcompat.app.h0;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.b1;
import androidx.lifecycle.MutableLiveData;

import com.garlano.ituner.usecases.usercontent.UserContentUseCase;

import kotlinx.coroutines.e0;
import kotlinx.coroutines.p0;

public final class WorldPlayablesViewModel extends ViewModel {
    public final h0 locationUseCase;
    public final MutableLiveData<Object> mutableStations;
    public final UserContentUseCase userContentUseCase;

    public final MutableLiveData<Object> stations;

    public WorldPlayablesViewModel(h0 locationUseCase, UserContentUseCase userContentUseCase) {
        this.locationUseCase = locationUseCase;
        this.userContentUseCase = userContentUseCase;
        MutableLiveData<Object> liveData = new MutableLiveData<>();
        // The field is assigned before the launch so the started coroutine can already post into
        // it.
        this.mutableStations = liveData;
        androidx.lifecycle.viewmodel.internal.a scope = b1.f(this);
        kotlinx.coroutines.scheduling.e defaultScheduler = p0.a;
        // Starts the loading coroutine in the view model's scope
        e0.D(scope, kotlinx.coroutines.scheduling.d.c, null, new coil.disk.e(this, null, 17), 2);
        // Same object as mutableStations; observers read the values the loader posts there.
        this.stations = liveData;
    }
}
