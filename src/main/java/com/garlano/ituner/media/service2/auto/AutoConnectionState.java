/*
 * Holds process-wide connection status in a static volatile flag and a static listener list, both
 * used by ConnectionStateObserver. Each instance adds objects built from the application context.
 */
package com.garlano.ituner.media.service2.auto;

import com.garlano.ituner.ObfuscatedApplicationBase;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class AutoConnectionState {

    public static volatile boolean isConnected = false;
    @NotNull
    public static final AutoCompanion Companion = new AutoCompanion();
    /**
     * Raw list; ConnectionStateObserver casts every entry to ApplicationHolder, so an entry of any
     * other type fails when notified.
     */
    public static final ArrayList listeners = new ArrayList<>();
    public final com.airbnb.lottie.network.b connectionSource;
    public final ConnectionStateObserver observer;

    public AutoConnectionState(@NotNull ObfuscatedApplicationBase context) {
        connectionSource = new com.airbnb.lottie.network.b(context.getApplicationContext());
        observer = new ConnectionStateObserver();
    }

}
