package com.pelmelix.m2sdk.configuration.remote_config;

/**
 * The SDK's remote config holder, written from its callers (the app's sources hold them, not the
 * class): `RemoteConfigProvider` makes it with no arguments for the Koin core module, and
 * `RemoteConfigDefaults` keeps the config it builds here (`cacheConfig`) and reads it back
 * (`getCachedConfig`, null until one is cached). No caller shows a fetch from the remote side.
 */
public final class RemoteConfigManager {
    private static volatile M2RemoteConfig cachedConfig;

    public static M2RemoteConfig getCachedConfig() {
        return cachedConfig;
    }

    public static void cacheConfig(M2RemoteConfig config) {
        cachedConfig = config;
    }
}
