/*
 * Gives empty default bodies to each of the seven Application.ActivityLifecycleCallbacks methods
 * declared here.
 */
package com.garlano.ituner.application;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * An implementer overrides only the callbacks it needs; the rest do nothing.
 */
public interface ActivityLifecycleListener extends Application.ActivityLifecycleCallbacks {
    @Override
    default void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    default void onActivityDestroyed(Activity activity) {
    }

    @Override
    default void onActivityPaused(Activity activity) {
    }

    @Override
    default void onActivityResumed(Activity activity) {
    }

    @Override
    default void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    default void onActivityStarted(Activity activity) {
    }

    @Override
    default void onActivityStopped(Activity activity) {
    }
}
