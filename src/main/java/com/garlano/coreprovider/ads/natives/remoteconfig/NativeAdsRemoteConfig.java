/*
 * Immutable remote-config value holding a single int, enableOnSession; equals and hashCode use
 * that int alone.
 */
package com.garlano.coreprovider.ads.natives.remoteconfig;

import android.support.v4.media.m;

import org.jetbrains.annotations.NotNull;

/**
 * Native ads remote config.
 */
public final class NativeAdsRemoteConfig {
    @NotNull
    public static final NativeAdsRemoteConfigCompanion Companion = new NativeAdsRemoteConfigCompanion();
    /**
     * Shared instance with enableOnSession 0; any other instance built with 0 compares equal to
     * it.
     */
    public static final NativeAdsRemoteConfig DISABLED = new NativeAdsRemoteConfig(0);
    /**
     * Shared instance with enableOnSession 1.
     */
    public static final NativeAdsRemoteConfig ENABLED = new NativeAdsRemoteConfig(1);
    /**
     * Stored exactly as given; the class applies no range check, so negative values are kept.
     */
    public final int enableOnSession;

    public NativeAdsRemoteConfig(int enableOnSession) {
        this.enableOnSession = enableOnSession;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NativeAdsRemoteConfig)) {
            return false;
        }
        NativeAdsRemoteConfig that = (NativeAdsRemoteConfig) obj;
        return this.enableOnSession == that.enableOnSession;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.enableOnSession);
    }

    @Override
    public final String toString() {
        // Passes the value, a prefix and the closing parenthesis to m.j to build the string.
        return m.j(this.enableOnSession, "NativeAdsRemoteConfig(enableOnSession=", ")");
    }
}
