/*
 * Holds the Near Me screen state and its data sources. The constructor wraps four providers in s
 * objects: MiniPlayerDependencyProvider variants 14 and 15, and NearMeProvider variants 0 and 1,
 * which both receive this. It then posts NearMeInitialState to the shared LiveData. refresh passes
 * a NearMeRefreshCoroutine carrying the given flag and this to e0.D, together with the scope from
 * b1.f(this) and kotlinx.coroutines.scheduling.d.c.
 */
package com.tordato.countryradios.screens.home.nearme;

import androidx.lifecycle.b1;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.tordato.countryradios.common.miniplayer.MiniPlayerDependencyProvider;

import kotlin.s;

import kotlinx.coroutines.e0;
import kotlinx.coroutines.p0;

public final class NearMeViewModel extends ViewModel {
    public final s favoritesSource;
    public final s locationSource;
    public final MutableLiveData<Object> mutableState;
    public final s repository;
    public final MutableLiveData<Object> state;
    public final s userContentUseCase;

    public NearMeViewModel() {
        MiniPlayerDependencyProvider miniPlayerDependencyProvider = new MiniPlayerDependencyProvider(14);
        this.locationSource = new s(miniPlayerDependencyProvider);
        MiniPlayerDependencyProvider miniPlayerDependencyProvider2 = new MiniPlayerDependencyProvider(15);
        this.favoritesSource = new s(miniPlayerDependencyProvider2);
        // The NearMeProviders receive this before mutableState is assigned further down, so
        // whatever they wrap is built against a partly set-up view model.
        NearMeProvider nearMeProvider = new NearMeProvider(this, 0);
        this.repository = new s(nearMeProvider);
        NearMeProvider nearMeProvider2 = new NearMeProvider(this, 1);
        this.userContentUseCase = new s(nearMeProvider2);
        MutableLiveData<Object> m0Var = new MutableLiveData<>();
        this.mutableState = m0Var;
        // postValue hands the value to the main thread to set, so observers do not see the initial
        // state synchronously during construction.
        m0Var.postValue(NearMeInitialState.INSTANCE);
        // state and mutableState are the same object, so values posted to mutableState reach
        // observers of state.
        this.state = m0Var;
    }

    public final void refresh(boolean z) {
        androidx.lifecycle.viewmodel.internal.a scope = b1.f(this);
        kotlinx.coroutines.scheduling.e defaultScheduler = p0.a;
        e0.D(scope, kotlinx.coroutines.scheduling.d.c, null, new NearMeRefreshCoroutine(z, this, null), 2);
    }
}
