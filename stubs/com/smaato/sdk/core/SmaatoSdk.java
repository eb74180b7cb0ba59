// Stand-in for the Smaato SDK, not served by any registry here: the initialisation listener type.
package com.smaato.sdk.core;

public final class SmaatoSdk {
    private SmaatoSdk() {
    }

    public interface SmaatoSdkInitialisationListener {
        void onInitialisationSuccess();

        void onInitialisationFailure(String errorMessage);
    }
}
