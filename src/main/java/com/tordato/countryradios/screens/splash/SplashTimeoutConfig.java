package com.tordato.countryradios.screens.splash;

import com.garlano.ituner.ObfuscatedApplicationBase;
import com.tordato.countryradios.remoteconfig.RemoteConfigManager;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue;

import org.jetbrains.annotations.NotNull;

public final class SplashTimeoutConfig {
    public final SplashActivity activity;
    public final ObfuscatedApplicationBase appPreferences;
    public boolean finished;
    public final RemoteConfigManager remoteConfigManager;
    public io.ktor.http.cio.a timeoutListener;

    @NotNull
    public static final SplashCompanion Companion = new SplashCompanion();
    public static final long DEFAULT_TIME_MS = 5000;

    public SplashTimeoutConfig(SplashActivity activity, ObfuscatedApplicationBase appPreferences, RemoteConfigManager remoteConfigManager) {
        this.activity = activity;
        this.appPreferences = appPreferences;
        this.remoteConfigManager = remoteConfigManager;
    }

    public static long getMaxSplashTime() {
        FirebaseRemoteConfigValue value = FirebaseRemoteConfig.getInstance().getValue("MAX_TIME_SPLASH");
        int source = value.getSource();
        // Only default (1) or remote (2) values are trusted; otherwise fall back
        if (source != 1 && source != 2) {
            return DEFAULT_TIME_MS;
        }
        return value.asLong() * 1000;
    }
}
