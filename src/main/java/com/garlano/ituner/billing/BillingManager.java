/*
 * Wraps the Play Billing client in a lazily created singleton that tracks whether the pro upgrade
 * was bought. onCreate must run first. Only a non-empty public key creates the client and starts
 * its connection, and once connected the existing in-app purchases are queried to set or clear the
 * did-buy flag. purchaseInapp launches the buy flow and holds the activity weakly. The purchase
 * listener then verifies each purchase's signature with the key, disables ads and reports the sale
 * to analytics. onDestroy ends the connection and drops the client.
 */
package com.garlano.ituner.billing;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.garlano.ituner.ad.AdManager;
import com.garlano.ituner.analytics.AnalyticsManager;
import com.garlano.ituner.preference.Preferences;
import com.garlano.coreprovider.billing.security.Security;
import com.garlano.itunerlib.R;
import com.garlano.mytuner.dataprovider.helpers.EventsHelper;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class BillingManager {
    private static final String TAG = "BillingManager";

    public static final String PRO_UPGRADE_SKU = "pro_upgrade";
    public static final String PRO_UPGRADE_SALE_SKU = "pro_upgrade_sale";

    private static BillingManager sInstance;

    private String mBase64PublicKey = "";

    private BillingClient mBillingClient;
    private WeakReference<Activity> mPurchasingActivity;

    private BillingManager() { }

    public static BillingManager getInstance() {
        if (sInstance == null) {
            sInstance = new BillingManager();
        }

        return sInstance;
    }

    /**
     * Synchronized so onCreate and onDestroy do not interleave over the shared client field.
     */
    public synchronized void onCreate(Context context, String base64PublicKey) {
        Log.d(TAG, "onCreate()");

        mBase64PublicKey = base64PublicKey;
        setupBillingHelper(context);
    }

    public synchronized void onDestroy() {
        Log.d(TAG, "onDestroy()");

        // After this the client is null, so onCreate must build it again before purchaseInapp is
        // used.
        if (mBillingClient != null) {
            Log.d(TAG, "Ending connection...");

            mBillingClient.endConnection();
            mBillingClient = null;
        }
    }

    /**
     * Needs a client, which exists only after onCreate was given a non-empty key.
     */
    public void purchaseInapp(Activity activity, String sku) {
        Log.d(TAG, "Launching billing flow... for activity => " + activity.getComponentName());

        BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                .setSku(sku)
                .setType(BillingClient.SkuType.INAPP)
                .build();

        // A weak reference keeps this manager from holding the activity alive. It is used only to
        // send the success event and is cleared once the purchase result arrives.
        mPurchasingActivity = new WeakReference<>(activity);
        mBillingClient.launchBillingFlow(activity, flowParams);
    }

    /**
     * Only a null key gives false; an empty key still gives true.
     */
    public boolean shouldUseInApp() {
        return mBase64PublicKey != null;
    }


    /** Internal Methods **/

    private void setupBillingHelper(Context applicationContext) {
        // A null or empty key leaves mBillingClient null.
        if (mBase64PublicKey != null && !mBase64PublicKey.isEmpty()) {
            mBillingClient = BillingClient.newBuilder(applicationContext)
                    .setListener(mOnPurchaseFinished)
                    .build();

            Log.d(TAG, "Initializing billing client...");
            mBillingClient.startConnection(mOnBillingInitialized);
        }
    }

    /** Managing purchases **/

    private BillingClientStateListener mOnBillingInitialized = new BillingClientStateListener() {
        @Override
        public void onBillingSetupFinished(BillingResult billingResult) {
            int billingResponse = billingResult.getResponseCode();
            // Inventory is queried only after a successful connection; a failed setup leaves the
            // stored flag as it was.
            if (billingResponse ==  BillingClient.BillingResponseCode.OK) {
                Log.d(TAG, "In-app Billing setup SUCCESS. Querying inventory...");
                queryPurchasedItems();
            } else {
                Log.e(TAG, "In-app Billing setup FAILED with responseCode " + billingResponse);
            }
        }

        @Override
        public void onBillingServiceDisconnected() {
            // Only logged; nothing here restarts the connection.
            Log.w(TAG, "In-app Billing service DISCONNECTED.");
        }
    };

    private void queryPurchasedItems() {
        // Times the blocking queryPurchases call in nanoseconds and logs it in milliseconds, for
        // example 2,500,000 ns / 1E6 = 2.5 ms.
        long ts = System.nanoTime();
        Purchase.PurchasesResult result = mBillingClient.queryPurchases(BillingClient.SkuType.INAPP);
        ts = System.nanoTime() - ts;
        Log.i(TAG, "Init querying purchases elapsed time: " + (ts / 1E6) + "ms");

        if (mBillingClient == null || result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            Log.w(TAG, "Billing client was null or result code (" + result.getResponseCode() + ") was bad - quitting");
        } else {
            Log.d(TAG, "Query inventory SUCCESS");

            // Update purchased state
            boolean didPurchase = false;
            for (Purchase item : result.getPurchasesList()) {
                // Either pro SKU counts as bought, and the first match ends the loop.
                if (item.getSku().equals(PRO_UPGRADE_SKU) || item.getSku().equals(PRO_UPGRADE_SALE_SKU)) {
                    didPurchase = true;
                    break;
                }
            }
            // A successful query with neither SKU clears the did-buy flag.
            updateAppWasPurchased(didPurchase);
        }
    }

    private void updateAppWasPurchased(boolean purchased) {
        if (purchased) {
            Log.d(TAG, "Inventory hasPurchase() == true");
            // Purchases found by the inventory query reach this without the signature check that
            // verifyPurchase applies.
            disableAds();
        } else {
            Log.d(TAG, "Inventory hasPurchase() == false");
            Preferences.setBooleanSetting(R.string.pref_key_other_did_buy_inapp, false);
        }
    }

    private PurchasesUpdatedListener mOnPurchaseFinished = new PurchasesUpdatedListener() {
        @Override
        public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
            int resultCode = billingResult.getResponseCode();
            // An OK code with a null list does not match here and is logged as an unknown result
            // code.
            if (resultCode == BillingClient.BillingResponseCode.OK && purchases != null) {
                // Handle purchase transaction
                for (Purchase purchase : purchases) {
                    verifyPurchase(purchase);
                }

            } else if (resultCode == BillingClient.BillingResponseCode.USER_CANCELED) {
                // Handle an error caused by a user cancelling the purchase flow.
                Log.i(TAG, "onPurchasesUpdated() - user cancelled the purchase flow, ignoring event");
            } else {
                Log.w(TAG, "onPurchasesUpdated() got unknown resultCode: " + resultCode);
            }

            // Cleared after every result, so a later disableAds from an inventory query sends no
            // success event.
            mPurchasingActivity = null;
            Log.d(TAG, "onPurchasesUpdated() finished executing");
        }
    };

    private void verifyPurchase(Purchase purchase) {
        boolean verified = false;

        try {
            Log.d(TAG, "Verifying purchase...");
            String signedData = purchase.getOriginalJson();
            String sign = purchase.getSignature();
            // Checks the signature over the purchase's original JSON with the stored public key;
            // an IOException leaves verified false.
            verified = Security.INSTANCE.verifyPurchase(mBase64PublicKey, signedData, sign);
        } catch (IOException e) {
            Log.e(TAG, "Got an exception trying to validate a purchase: " + e);
        }

        if (!verified) {
            // Only the SKU is logged; the purchase itself carries its token
            Log.i(TAG, "Got a purchase: " + purchase.getSku() + "; but signature is bad. Skipping...");
            return;
        }

        Log.d(TAG, "Got a verified purchase: " + purchase.getSku());

        // Ads are disabled before the details query, so analytics reporting cannot hold this back.
        disableAds();

        List<String> skuList = new ArrayList<>();
        skuList.add(purchase.getSku());
        SkuDetailsParams params = SkuDetailsParams.newBuilder()
                .setSkusList(skuList)
                .setType(BillingClient.SkuType.INAPP)
                .build();

        mBillingClient.querySkuDetailsAsync(params, new SkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(int responseCode,
                                             List<SkuDetails> skuDetailsList) {
                if (responseCode == BillingClient.BillingResponseCode.OK
                        && skuDetailsList != null && skuDetailsList.size() != 0) {
                    // The list was requested for this purchase's single SKU, so only the first
                    // entry is used.
                    SkuDetails skuDetails = skuDetailsList.get(0);

                    // Send ecommerce events
                    Log.d(TAG, "eCommerce events sent to analytics");

                    // Price is converted from micros to units, for example 1,990,000 / 1,000,000f
                    // = 1.99.
                    AnalyticsManager.getInstance().reportEcommerceTransaction(
                            purchase.getOrderId(),                              // transaction id / order id
                            purchase.getSku(),                                  // sku
                            skuDetails.getTitle(),                              // title
                            skuDetails.getPriceAmountMicros() / 1_000_000f,     // price
                            skuDetails.getPriceCurrencyCode());                 // currency code

                    AnalyticsManager.getInstance().reportEcommerceCheckoutStep(3);
                }
            }
        });
    }

    private void disableAds() {
        Preferences.setBooleanSetting(R.string.pref_key_other_did_buy_inapp, true);
        // The event goes only to an activity from purchaseInapp that is still alive.
        if (mPurchasingActivity != null && mPurchasingActivity.get() != null) {
            EventsHelper.sendEvent(mPurchasingActivity.get(), "com.garlano.mytuner.events.IN_APP_SUCCESSFUL");
        }

        // Runs after the did-buy flag is set; the ad manager is then shut down through its
        // onDestroy.
        AdManager.getInstance().onDestroy();
    }
}
