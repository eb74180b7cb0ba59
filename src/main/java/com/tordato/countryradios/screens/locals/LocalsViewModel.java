/*
 * Keeps the h0 it is given and one m0 that mutableLoaded and loaded both point to. The constructor
 * starts background work through e0.D with the coil.disk.e body numbered 14.
 */
package com.tordato.countryradios.screens.locals;

import androidx.appcompat.app.h0;
import androidx.lifecycle.b1;
import androidx.lifecycle.j1;
import androidx.lifecycle.m0;

import kotlinx.coroutines.e0;
import kotlinx.coroutines.p0;

public final class LocalsViewModel extends j1 {
    public final h0 dependencies;
    public final m0 mutableLoaded;
    public final m0 loaded;

    public LocalsViewModel(h0 h0Var) {
        // The dependency is stored before the work is started, because that work receives this and
        // may read it right away.
        this.dependencies = h0Var;
        m0 loadedData = new m0();
        this.mutableLoaded = loadedData;
        this.loaded = loadedData;
        androidx.lifecycle.viewmodel.internal.a scope = b1.f(this);
        kotlinx.coroutines.scheduling.e defaultDispatcher = p0.a;
        // The work runs on kotlinx.coroutines.scheduling.d.c rather than on the default context.
        e0.D(scope, kotlinx.coroutines.scheduling.d.c, null, new coil.disk.e(this, null, 14), 2);
    }
}
