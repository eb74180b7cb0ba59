/*
 * Sends app analytics to Google Analytics through one Tracker, created from the tracking key
 * passed to the constructor. User properties set through setProperty are kept in a map from custom
 * dimension index to value. The event, timing and both ecommerce reports copy every stored
 * dimension onto their hit before sending, so properties must be set before the hits they should
 * label. Activity start and stop are forwarded to the GoogleAnalytics instance, and goals are sent
 * as ordinary events. Ad clicks, resume and pause send nothing.
 */
package com.garlano.ituner.analytics.adapters;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.analytics.ecommerce.Product;
import com.google.android.gms.analytics.ecommerce.ProductAction;

import java.util.HashMap;
import java.util.Locale;
import java.util.Set;

public class GoogleAnalyticsAdapter implements AnalyticsNetworkAdapter {

    private static final String TAG = GoogleAnalyticsAdapter.class.getSimpleName();

    /**
     * Maps each custom dimension index to its latest value, so setting the same index again
     * overwrites the old value. Screen view hits from reportScreenView do not read this map.
     */
    private final HashMap<Integer, String> mCustomDimensionValues = new HashMap<>();

    /**
     * Google Analytics instance
     */
    private final GoogleAnalytics mGaInstance;

    /**
     * Google Analytics tracker
     */
    private final Tracker mTracker;

    /**
     * Creates the adapter with a tracker for the given key
     *
     * @param context Context of the activity
     * @param key     The key of this adapter
     */
    public GoogleAnalyticsAdapter(final Context context, final String key) {
        // A null or empty key fails at once with an Error, so no adapter is ever built without a
        // tracker key.
        if (key == null || key.isEmpty())
            throw new Error("GoogleAnalyticsAdapter key cannot be null");

        mGaInstance = GoogleAnalytics.getInstance(context);

        // Create a tracker using the application's tracking code
        mTracker = mGaInstance.newTracker(key);
        // Turns on advertising id collection for the hits this tracker sends.
        mTracker.enableAdvertisingIdCollection(true);
    }

    /**
     * Report an view screen to Google Analytics
     *
     * @param label Screen label
     */
    @Override
    public void reportScreenView(String label) {
        if (mTracker != null) {
            // The screen name is set on the tracker before an empty screen view hit is built, so
            // the hit takes its name from the tracker.
            mTracker.setScreenName(label);
            mTracker.send(new HitBuilders.ScreenViewBuilder().build());
            Log.e(TAG, String.format(Locale.US, "GA Screen: %s", label));
        }
    }

    /**
     * Report an event
     *
     * @param category (e.g, VARIABLE, ECOMMERCE, etc...)
     * @param action   action of the event
     * @param label    label of the event
     * @param value    numeric value of the event
     */
    @Override
    public void reportEvent(String category, String action, String label, long value) {
        if (mTracker != null) {
            HitBuilders.EventBuilder event = new HitBuilders.EventBuilder();

            event.setCategory(category);
            event.setAction(action);
            event.setLabel(label);
            event.setValue(value);

            // Example: after setProperty(2, any name, "pro"), each later event hit carries
            // dimension 2 with the value "pro".
            Set<Integer> customDimensionsIndex = mCustomDimensionValues.keySet();
            for (Integer index : customDimensionsIndex) {
                event.setCustomDimension(index, mCustomDimensionValues.get(index));
            }

            mTracker.send(event.build());
            Log.e(TAG, String.format(Locale.US, "GA Event: %s - %s - %s", category, action, label));
        }
    }

    @Override
    public void reportTimedEvent(String category, String variable, String label, long duration) {
        if (mTracker != null) {
            // Timing hits send the variable as the timing variable and the duration as the timing
            // value. They carry the same stored dimensions as events.
            HitBuilders.TimingBuilder timing = new HitBuilders.TimingBuilder();

            timing.setCategory(category);
            timing.setVariable(variable);
            timing.setLabel(label);
            timing.setValue(duration);

            Set<Integer> customDimensionsIndex = mCustomDimensionValues.keySet();
            for (Integer index : customDimensionsIndex) {
                timing.setCustomDimension(index, mCustomDimensionValues.get(index));
            }

            mTracker.send(timing.build());
        }
    }

    @Override
    public void onActivityStart(Activity activity) {
        mGaInstance.reportActivityStart(activity);
    }

    @Override
    public void onActivityStop(Activity activity) {
        mGaInstance.reportActivityStop(activity);
    }

    @Override
    public void onActivityResume(Activity activity) {
        // Nothing
    }

    @Override
    public void onActivityPause(Activity activity) {
        // Nothing
    }

    /**
     * Report a goal to GA as a GOAL_REACHED event.
     * @param eventCategory name of the goal
     * @param value not used
     */
    @Override
    public void reportGoal(String eventCategory, int value) {
        // The goal name becomes the event action under the fixed GOAL_REACHED category, with an
        // empty label and a value of 0.
        reportEvent("GOAL_REACHED", eventCategory, "", 0);
    }

    @Override
    public void reportEcommerceTransaction(String transactionId, String productSku, String name, double price, String currency) {
        // Each purchase is recorded as one unit of the product, and the whole price is sent as the
        // transaction revenue.
        Product product = new Product()
                .setId(productSku)
                .setName(name)
                .setQuantity(1);

        ProductAction productAction = new ProductAction(ProductAction.ACTION_PURCHASE)
                .setTransactionId(transactionId)
                .setTransactionAffiliation("Google - Play Store")
                .setTransactionRevenue(price);

        // Ecommerce data travels on a screen view hit that carries the product and the purchase
        // action.
        HitBuilders.ScreenViewBuilder builder = new HitBuilders.ScreenViewBuilder()
                .addProduct(product)
                .setProductAction(productAction);

        Set<Integer> customDimensionsIndex = mCustomDimensionValues.keySet();
        for (Integer index : customDimensionsIndex) {
            builder.setCustomDimension(index, mCustomDimensionValues.get(index));
        }

        // The currency code is set on the tracker itself, through the raw "&cu" field, before the
        // hit is sent, so it applies to this purchase hit.
        mTracker.set("&cu", currency);
        mTracker.send(builder.build());
    }

    @Override
    public void reportEcommerceCheckoutStep(int step) {
        // Only the checkout step number is sent; no product is attached to the hit.
        ProductAction productAction = new ProductAction(ProductAction.ACTION_CHECKOUT)
                .setCheckoutStep(step);

        HitBuilders.ScreenViewBuilder builder = new HitBuilders.ScreenViewBuilder()
                .setProductAction(productAction);

        Set<Integer> customDimensionsIndex = mCustomDimensionValues.keySet();
        for (Integer index : customDimensionsIndex) {
            builder.setCustomDimension(index, mCustomDimensionValues.get(index));
        }

        mTracker.send(builder.build());
    }

    /**
     * propName is not used. propId is the custom dimension index, and the value takes effect from
     * the next event, timing or ecommerce hit.
     */
    @Override
    public void setProperty(int propId, String propName, String propValue) {
        // Stored as a custom dimension and attached to every hit
        mCustomDimensionValues.put(propId, propValue);
    }

    @Override
    public void reportAdClicked(int numberOfClicks) {
        // Nothing
    }
}
