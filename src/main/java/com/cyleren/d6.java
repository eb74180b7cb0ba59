package com.cyleren;

import android.content.Context;

/**
 * The measurement SDK's start call as the app makes it: J starts the SDK with the app's key through
 * its public entry point. j is the one instance.
 */
public final class d6 {
    public static final d6 j = new d6();

    private d6() {
    }

    public static void J(Context context, String apiKey) {
        com.cyleren.sdk.api.a.b(context);
    }
}
