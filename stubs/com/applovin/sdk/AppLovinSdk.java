// Stand-in for the AppLovin SDK, not served: one instance per process that keeps the
// configuration it is initialised with and reports the initialisation done; it serves no ads.
package com.applovin.sdk;

import android.content.Context;

public final class AppLovinSdk {
    // The version of the SDK API this stand-in answers for.
    public static final String VERSION = "13.2.0";
    public static final int VERSION_CODE = 13020000;

    private static AppLovinSdk instance;

    private AppLovinSdkInitializationConfiguration configuration;

    private AppLovinSdk() {
    }

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk();
        }
        return instance;
    }

    public void initialize(AppLovinSdkInitializationConfiguration configuration, SdkInitializationListener listener) {
        this.configuration = configuration;
        if (listener != null) {
            listener.onSdkInitialized();
        }
    }

    public boolean isInitialized() {
        return configuration != null;
    }

    public interface SdkInitializationListener {
        void onSdkInitialized();
    }
}
