/*
 * Exposes locally loaded content through a MutableLiveData and starts loading it from the
 * constructor, using the h0 dependencies it is given.
 */
package com.tordato.countryradios.screens.locals;

import androidx.appcompat.app.h0;
import androidx.lifecycle.b1;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import kotlinx.coroutines.e0;
import kotlinx.coroutines.p0;

/**
 * loaded and mutableLoaded refer to one and the same MutableLiveData object.
 */
public final class LocalsViewModel extends ViewModel {
    public final h0 dependencies;
    public final MutableLiveData<Object> mutableLoaded;
    public final MutableLiveData<Object> loaded;

    public LocalsViewModel(h0 h0Var) {
        this.dependencies = h0Var;
        MutableLiveData<Object> loadedData = new MutableLiveData<>();
        this.mutableLoaded = loadedData;
        this.loaded = loadedData;
        androidx.lifecycle.viewmodel.internal.a scope = b1.f(this);
        kotlinx.coroutines.scheduling.e defaultDispatcher = p0.a;
        // Both LiveData fields are assigned before this call, so the work started with
        // kotlinx.coroutines.scheduling.d.c and a coil.disk.e built from this with code 14 already
        // finds them set.
        e0.D(scope, kotlinx.coroutines.scheduling.d.c, null, new coil.disk.e(this, null, 14), 2);
    }
}
