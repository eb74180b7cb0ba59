/*
 * Lazily created singleton that builds ad components from SdkRootHolder. It keeps one ViewCache
 * and one SdkConfig, and builds a new consent request factory, event tracker and log storage on
 * each createAdComponents call.
 */
package com.tappx.ads;

import android.content.Context;

import com.tappx.sdk.android.TappxPrivacyManager;

public final class SdkComponentProvider {
    /**
     * volatile lets the double-checked lock in getInstance publish a fully constructed instance.
     */
    private static volatile SdkComponentProvider instance;
    private final ViewCache cache = new ViewCache();
    private final Context context;
    private SdkConfig config;

    private SdkComponentProvider(Context context) {
        this.context = context;
        // getSdkHolder() needs context, so context must be assigned before this line.
        this.config = new SdkConfig(getSdkHolder().getSettings());
    }

    // Lazily creates the shared instance bound to the application context.
    public static SdkComponentProvider getInstance(Context context) {
        if (instance == null) {
            synchronized (SdkComponentProvider.class) {
                if (instance == null) {
                    // Stores the application context; later calls ignore their context argument.
                    instance = new SdkComponentProvider(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    private ConsentStore createConsentStore() {
        return getSdkHolder().getConsentStore();
    }

    private EventTracker createEventTracker() {
        return new EventTracker(getSdkHolder().getSettings());
    }

    private LogStorage createLogStorage() {
        return new LogStorage(createConsentStore());
    }

    private SdkConfig getConfig() {
        return config;
    }

    public ViewCache getCache() {
        return cache;
    }

    public AdComponents createAdComponents() {
        return new AdComponents(
                getConfig(),
                new ConsentRequestFactory(createConsentStore(), createEventTracker()),
                getCache(),
                createLogStorage()
        );
    }

    public TappxPrivacyManager createPrivacyManager() {
        // Each call builds fresh AdComponents, so separate privacy managers share no consent
        // request factory.
        return new PrivacyManagerImpl(createAdComponents(), 1);
    }

    private SdkRootHolder getSdkHolder() {
        return SdkRootHolder.getInstance(context);
    }
}
