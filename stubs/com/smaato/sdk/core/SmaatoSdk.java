// Stand-in for the Smaato SDK, not served by any registry here: its initialisation (it keeps the
// publisher id and configuration it is given and reports success; it serves no ads) and the
// initialisation listener type.
package com.smaato.sdk.core;

public final class SmaatoSdk {
    private static String publisherId;
    private static Config config;

    private SmaatoSdk() {
    }

    public static void init(android.app.Application application, Config config, String publisherId,
                            SmaatoSdkInitialisationListener listener) {
        SmaatoSdk.config = config;
        SmaatoSdk.publisherId = publisherId;
        if (listener != null) {
            listener.onInitialisationSuccess();
        }
    }

    public static String getPublisherId() {
        return publisherId;
    }

    public static Config getConfig() {
        return config;
    }

    public interface SmaatoSdkInitialisationListener {
        void onInitialisationSuccess();

        void onInitialisationFailure(String errorMessage);
    }
}
