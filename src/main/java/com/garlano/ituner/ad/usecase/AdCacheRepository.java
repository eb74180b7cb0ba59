/*
 * Holds the analytics dispatcher, a coroutine scope and a private SharedPreferences file named
 * "TaichiTroasCache", plus a volatile connected flag that connect sets and disconnect clears.
 */
package com.garlano.ituner.ad.usecase;

import android.content.Context;
import android.content.SharedPreferences;

import com.garlano.ituner.ObfuscatedApplicationBase;
import com.garlano.ituner.managers.analytics.AnalyticsDispatcher;

import kotlinx.coroutines.p0;
import kotlinx.coroutines.z;

import org.jetbrains.annotations.NotNull;

public final class AdCacheRepository {
    public final AnalyticsDispatcher analytics;
    public final SharedPreferences prefs;
    public final z scope;
    /** Whether native ad loading is on; AdManager turns it off and back on per the remote config. */
    public volatile boolean connected;
    @NotNull
    public static final CacheCompanion Companion = new CacheCompanion();

    public AdCacheRepository(AnalyticsDispatcher analytics, ObfuscatedApplicationBase app) {
        kotlinx.coroutines.scheduling.e dispatcher = p0.a;
        z scope = kotlinx.coroutines.scheduling.d.c;
        this.analytics = analytics;
        this.scope = scope;
        // MODE_PRIVATE limits the file to this app. The same name always opens the same file.
        this.prefs = app.getSharedPreferences("TaichiTroasCache", Context.MODE_PRIVATE);
    }

    public void connect() {
        // The field is volatile, so threads that read it later see this write.
        connected = true;
    }

    public void disconnect() {
        connected = false;
    }
}
