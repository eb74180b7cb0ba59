/*
 * Tracks whether satellite connectivity is enabled. It registers a SatelliteManager state listener
 * that forwards each change to SatelliteSupport.setIsSatelliteEnabled on the main executor.
 * start() stores the manager and the listener, and stop() unregisters exactly those and then
 * clears them. Both methods return immediately below API 36. start() also registers nothing when
 * satellite is unsupported or no phone-state permission is granted.
 */
package com.obrazo.sdk.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.satellite.SatelliteManager;
import android.telephony.satellite.SatelliteStateChangeListener;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import java.util.concurrent.Executor;

public final class SatelliteStateListener {

    private final Context context;
    private final SatelliteSupport satelliteSupport;
    @Nullable
    private SatelliteManager satelliteManager;
    @Nullable
    private SatelliteStateChangeListener listener;

    public final class StateChangeListenerImpl implements SatelliteStateChangeListener {
        @Override
        public void onEnabledStateChanged(boolean isEnabled) {
            satelliteSupport.setIsSatelliteEnabled(isEnabled);
        }
    }

    public SatelliteStateListener(Context context, SatelliteSupport satelliteSupport) {
        // Keeps the application context, so the object never retains the Context passed in.
        this.context = context.getApplicationContext();
        this.satelliteSupport = satelliteSupport;
    }

    private boolean hasPhoneStatePermission() {
        int basicPhone = ContextCompat.checkSelfPermission(
                context, Manifest.permission.READ_BASIC_PHONE_STATE);
        int phone = ContextCompat.checkSelfPermission(
                context, Manifest.permission.READ_PHONE_STATE);
        // Either permission is enough; with neither granted, start() returns before touching
        // SatelliteManager.
        return basicPhone == PackageManager.PERMISSION_GRANTED
                || phone == PackageManager.PERMISSION_GRANTED;
    }

    public void start() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.BAKLAVA) return;
        if (!satelliteSupport.getIsSatelliteSupported()) return;
        if (!hasPhoneStatePermission()) return;

        SatelliteManager manager = ContextCompat.getSystemService(
                context, SatelliteManager.class);
        // Stored even when null, in which case stop() finds no manager and returns.
        satelliteManager = manager;
        if (manager == null) return;

        Executor executor = ContextCompat.getMainExecutor(context);
        StateChangeListenerImpl impl = new StateChangeListenerImpl();
        // Set before registering and cleared if registration throws SecurityException, so stop()
        // only unregisters a listener that was actually added.
        listener = impl;
        try {
            manager.registerStateChangeListener(executor, impl);
        } catch (SecurityException e) {
            listener = null;
        }
    }

    public void stop() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.BAKLAVA) return;
        SatelliteManager manager = satelliteManager;
        SatelliteStateChangeListener current = listener;
        if (manager == null || current == null) return;
        try {
            manager.unregisterStateChangeListener(current);
        } catch (SecurityException e) {
            TimberUtils.logException(e);
            e.getMessage();
        } finally {
            // Cleared in finally, so a failed unregister still leaves both fields null. A second
            // stop() then returns early, and a later start() stores fresh ones.
            listener = null;
            satelliteManager = null;
        }
    }
}
