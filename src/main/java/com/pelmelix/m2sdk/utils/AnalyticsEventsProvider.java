/*
 * Creates one FirebaseAnalyticsEvents on the first call, keeps it in that class's static _instance
 * field, and returns that same object on later calls.
 */
package com.pelmelix.m2sdk.utils;

public final class AnalyticsEventsProvider {
    public static FirebaseAnalyticsEvents getInstance() {
        if (FirebaseAnalyticsEvents._instance == null) {
            FirebaseAnalyticsEvents._instance = new FirebaseAnalyticsEvents();
        }
        return FirebaseAnalyticsEvents._instance;
    }
}
