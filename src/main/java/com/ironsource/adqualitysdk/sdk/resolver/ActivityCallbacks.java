package com.ironsource.adqualitysdk.sdk.resolver;

import android.app.Activity;
import android.app.Application;

/**
 * Activity lifecycle callbacks with two extra activity notifications.
 */
public interface ActivityCallbacks
        extends Application.ActivityLifecycleCallbacks {

    void onAppForegrounded(Activity activity);

    void onAppBackgrounded(Activity activity);
}
