/*
 * Sends app analytics to Firebase Analytics through one FirebaseAnalytics instance, obtained from
 * the context at construction. Each report builds a Bundle of parameters and logs it as a named
 * event. Screen views become a "screen" event, generic events use the category as the event name,
 * and purchases use Firebase's standard purchase parameters. Timed events, goals and activity
 * lifecycle callbacks send nothing, and properties become Firebase user properties.
 */
package com.garlano.ituner.analytics.adapters;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;

public class FirebaseAdapter implements AnalyticsNetworkAdapter {

    private static final String TAG = FirebaseAdapter.class.getSimpleName();

    /**
     * Firebase instance
     */
    private final FirebaseAnalytics mFirebaseAnalytics;

    public FirebaseAdapter(Context context) {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    @Override
    public void reportScreenView(String label) {
        // Screen views are logged as an ordinary event named "screen", with the label stored under
        // "name".
        Bundle params = new Bundle();
        params.putString("name", label);
        mFirebaseAnalytics.logEvent("screen", params);
    }

    /**
     * Report an event
     * @param category (e.g, VARIABLE, ECOMMERCE, etc...), used as the event name
     * @param action action of the event, skipped when null
     * @param label label of the event, skipped when null
     * @param value numeric value of the event
     */
    @Override
    public void reportEvent(String category, String action, String label, long value) {
        Bundle params = new Bundle();

        if (action != null) {
            params.putString("action", action);
        }

        if (label != null) {
            params.putString("label", label);
        }

        // The value is always attached, so a caller with no meaningful number still sends 0 under
        // the standard value parameter.
        params.putLong(FirebaseAnalytics.Param.VALUE, value);

        mFirebaseAnalytics.logEvent(category, params);
    }

    @Override
    public void reportTimedEvent(String category, String variable, String label, long value) {
        // Nothing
    }

    @Override
    public void onActivityStart(Activity activity) {
        // Nothing
    }


    @Override
    public void onActivityResume(Activity activity) {
        // Nothing
    }

    @Override
    public void onActivityPause(Activity activity) {
        // Nothing
    }

    @Override
    public void onActivityStop(Activity activity) {
        // Nothing
    }

    @Override
    public void reportEcommerceTransaction(String transactionId, String productSku, String name, double price, String currency) {
        // All five arguments go under Firebase's standard parameter keys for the purchase event,
        // and each is put into the Bundle as it comes.
        Bundle params = new Bundle();

        params.putString(FirebaseAnalytics.Param.TRANSACTION_ID, transactionId);
        params.putString(FirebaseAnalytics.Param.ITEM_ID, productSku);
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, name);
        params.putDouble(FirebaseAnalytics.Param.PRICE, price);
        params.putString(FirebaseAnalytics.Param.CURRENCY, currency);

        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.ECOMMERCE_PURCHASE, params);
    }

    @Override
    public void reportEcommerceCheckoutStep(int stepNumber) {
        Bundle params = new Bundle();
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.BEGIN_CHECKOUT, params);
    }

    @Override
    public void reportGoal(String eventCategory, int value) {
        // Nothing
    }

    @Override
    public void setProperty(int propId, String propName, String propValue) {
        // Only the name and value reach Firebase. The numeric id is what the Google Analytics
        // adapter uses, so the same call can feed both adapters.
        mFirebaseAnalytics.setUserProperty(propName, propValue);
    }

    @Override
    public void reportAdClicked(int numberOfClicks) {
        // Counts 1 through 10 map to fixed event names, such as AD_CLICKED_3x for 3. Any other
        // count, such as 0, a negative number or 11, leaves eventName null, so nothing is logged.
        String eventName = null;
        switch (numberOfClicks) {
            case 1:
                Log.d(TAG, "AnalyticsManager.adClicked(1x)");
                eventName = "AD_CLICKED_1x";
                break;
            case 2:
                Log.d(TAG, "AnalyticsManager.adClicked(2x)");
                eventName = "AD_CLICKED_2x";
                break;
            case 3:
                Log.d(TAG, "AnalyticsManager.adClicked(3x)");
                eventName = "AD_CLICKED_3x";
                break;
            case 4:
                Log.d(TAG, "AnalyticsManager.adClicked(4x)");
                eventName = "AD_CLICKED_4x";
                break;
            case 5:
                Log.d(TAG, "AnalyticsManager.adClicked(5x)");
                eventName = "AD_CLICKED_5x";
                break;
            case 6:
                Log.d(TAG, "AnalyticsManager.adClicked(6x)");
                eventName = "AD_CLICKED_6x";
                break;
            case 7:
                Log.d(TAG, "AnalyticsManager.adClicked(7x)");
                eventName = "AD_CLICKED_7x";
                break;
            case 8:
                Log.d(TAG, "AnalyticsManager.adClicked(8x)");
                eventName = "AD_CLICKED_8x";
                break;
            case 9:
                Log.d(TAG, "AnalyticsManager.adClicked(9x)");
                eventName = "AD_CLICKED_9x";
                break;
            case 10:
                Log.d(TAG, "AnalyticsManager.adClicked(10x)");
                eventName = "AD_CLICKED_10x";
                break;
        }

        if (eventName != null) {
            // No parameters accompany the event; the click count is carried only in the event
            // name.
            mFirebaseAnalytics.logEvent(eventName, null);
        }
    }
}
