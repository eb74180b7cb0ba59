/*
 * Forwards location and display queries to the one object held in locationManager. The location
 * methods treat it as a LocationManager: when it is null they do nothing, return false, or cancel
 * the request. getDisplayMetrics2 treats the same field as a Context, so an instance serves only
 * one of the two groups without a ClassCastException.
 */
package com.garlano.mytunerlib.core;

import android.app.PendingIntent;
import android.content.Context;
import android.location.LocationManager;
import android.os.Build;
import android.os.CancellationSignal;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.garlano.mytunerlib.location.ResultConsumer;
import com.moloco.sdk.common_adapter_internal.a;

import java.util.concurrent.ExecutorService;

public final class LocationProvider2 {
    public final Object locationManager;

	public LocationProvider2(Object locationManager) {
        this.locationManager = locationManager;
	}

public void fetchCurrentLocation(String provider, CancellationSignal cancellationSignal, ExecutorService executor, ResultConsumer locationListener) {
        // With no manager the signal is cancelled and the consumer is never called;
        // fetchCurrentLocationAsync behaves identically.
        LocationManager locationManager = (LocationManager) this.locationManager;
        if (locationManager == null) {
            cancellationSignal.cancel();
            return;
        }
        locationManager.getCurrentLocation(provider, cancellationSignal, executor, locationListener);
    }

    /**
     * Same check as isProviderEnabled; false when there is no manager.
     */
    public boolean isProviderAvailable(String str) {
        LocationManager locationManager = (LocationManager) this.locationManager;
        return locationManager != null && locationManager.isProviderEnabled(str);
    }

public a getDisplayMetrics2() {
        Context context = (Context) this.locationManager;
        WindowManager wm = androidx.core.content.a.getSystemService(context, WindowManager.class);
        if (wm == null) {
            // Without a window manager every value in the result is zero.
            return new a(0, 0, 0.0f, 0.0f, 0, 0.0f);
        }
        DisplayMetrics metrics;
        // From API 30 the size comes from the current window's bounds and the density from
        // resources; below that, the real size of the default display is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            metrics = new DisplayMetrics();
            metrics.density = context.getResources().getDisplayMetrics().density;
            metrics.densityDpi = context.getResources().getDisplayMetrics().densityDpi;
            metrics.widthPixels = wm.getCurrentWindowMetrics().getBounds().width();
            metrics.heightPixels = wm.getCurrentWindowMetrics().getBounds().height();
        } else {
            metrics = new DisplayMetrics();
            wm.getDefaultDisplay().getRealMetrics(metrics);
        }
        // Dp sizes are pixels divided by density: 1080 by 2400 px at density 2.75 gives about
        // 392.7 by 872.7.
        return new a(metrics.widthPixels, metrics.heightPixels, metrics.widthPixels / metrics.density, metrics.heightPixels / metrics.density, metrics.densityDpi, metrics.density);
    }

    public void requestLocationUpdates(String provider, long minTime, float minDistance, PendingIntent listener) {
        LocationManager locationManager = (LocationManager) this.locationManager;
        if (locationManager != null) {
            // Intervals below 62671 ms are raised to it, so 1000 becomes 62671 while 120000 passes
            // unchanged; with no manager nothing is registered.
            locationManager.requestLocationUpdates(provider, minTime < 62671L ? 62671L : minTime, minDistance, listener);
        }
    }

    public void fetchCurrentLocationAsync(String provider, CancellationSignal cancellationSignal, ExecutorService executor, ResultConsumer locationListener) {
        LocationManager locationManager = (LocationManager) this.locationManager;
        if (locationManager == null) {
            cancellationSignal.cancel();
            return;
        }
        locationManager.getCurrentLocation(provider, cancellationSignal, executor, locationListener);
    }

    public boolean isProviderEnabled(String provider) {
        LocationManager locationManager = (LocationManager) this.locationManager;
        return locationManager != null && locationManager.isProviderEnabled(provider);
    }
}
