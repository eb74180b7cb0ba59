/*
 * Bridges a callback into the stored continuation. Mode 0 turns a possibly null Location into a
 * LocationValue of latitude and longitude and resumes with it wrapped in p_2. Every other mode
 * treats the value as a Throwable and resumes with it wrapped in o.
 */
package com.garlano.coreprovider.location;

import android.location.Location;

import kotlin.Unit;
import kotlin.o;
import kotlin.p_2;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.m;

public final class LocationResultCallback implements Function1 {
    public final int mode;
    public final m continuation;

    /**
     * The mode only picks the branch in invoke, so any value other than 0 selects the error path.
     */
    public LocationResultCallback(m continuation, int mode) {
        this.mode = mode;
        this.continuation = continuation;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.mode) {
            case 0:
                Location location = (Location) value;
                LocationValue locationValue = null;
                // A null Location still resumes the continuation, with a null LocationValue inside
                // p_2.
                if (location != null) {
                    locationValue = new LocationValue(location.getLatitude(), location.getLongitude());
                }
                p_2 result = new p_2(locationValue);
                this.continuation.resumeWith(result);
                return Unit.INSTANCE;
            default:
                Throwable error = (Throwable) value;
                m continuation = this.continuation;
                Unit unit = Unit.INSTANCE;
                continuation.resumeWith(new o(error));
                return unit;
        }
    }
}
