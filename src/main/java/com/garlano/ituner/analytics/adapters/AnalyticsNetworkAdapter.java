/*
 * Declares the calls the app makes to an analytics backend: screen views, events, timings, goals,
 * purchases, checkout steps, ad clicks, user properties and activity lifecycle notifications. Each
 * implementation decides which of these it actually sends and may leave the others empty.
 */
package com.garlano.ituner.analytics.adapters;

import android.app.Activity;

public interface AnalyticsNetworkAdapter {
    void reportScreenView(String screenName);

    void reportEvent(String category, String action, String label, long value);

    void reportTimedEvent(String category, String variable, String label, long value);

    void onActivityStart(Activity activity);

    void onActivityResume(Activity activity);

    void onActivityPause(Activity activity);

    void onActivityStop(Activity activity);

    void reportEcommerceTransaction(String transactionId, String productSku, String name, double price, String currency);

    void reportGoal(String eventCategory, int value);

    void reportEcommerceCheckoutStep(int stepNumber);

    void setProperty(int propId, String propName, String propValue);

    void reportAdClicked(int numberOfClicks);
}
