package io.bidmachine.core;

import android.content.Context;
import android.net.ConnectivityManager;

/**
 * The SDK's system-service helper, written from its caller in the build (ConnectionUtils), which
 * treats a null manager as an unknown connection.
 */
public final class CoreUtils {
    private CoreUtils() {
    }

    public static ConnectivityManager getConnectivityManager(Context context) {
        return context == null ? null : (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }
}
