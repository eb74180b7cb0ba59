// Stand-in for the Play Billing Library (not served here). No store is reached and nothing can be
// bought: the connection succeeds, the store lists no products and a purchase flow ends with
// BILLING_UNAVAILABLE. Owned purchases are only those a test hands in through setOwnedPurchases
// (each with its own signature, which the app still verifies); by default there are none.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One static owned list is shared by every client, and each answer reaches its listener through a
 * post to the main looper.
 */
public class BillingClient {
    public static final class BillingResponseCode {
        public static final int SERVICE_TIMEOUT = -3;
        public static final int FEATURE_NOT_SUPPORTED = -2;
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int SERVICE_UNAVAILABLE = 2;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int DEVELOPER_ERROR = 5;
        public static final int ERROR = 6;
        public static final int ITEM_ALREADY_OWNED = 7;
        public static final int ITEM_NOT_OWNED = 8;

        private BillingResponseCode() {
        }
    }

    public static final class FeatureType {
        public static final String SUBSCRIPTIONS = "subscriptions";
        public static final String PRODUCT_DETAILS = "fff";

        private FeatureType() {
        }
    }

    public static final class SkuType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";

        private SkuType() {
        }
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";

        private ProductType() {
        }
    }

    private static final List<Purchase> ownedPurchases = Collections.synchronizedList(new ArrayList<>());

    /** For tests only: the purchases the stand-in store reports as owned. */
    public static void setOwnedPurchases(List<Purchase> purchases) {
        ownedPurchases.clear();
        ownedPurchases.addAll(purchases);
    }

    private final PurchasesUpdatedListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile boolean ready;

    BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /**
     * The context is ignored and build() accepts a missing listener; the Play Billing Library's
     * builder requires both.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        /**
         * Both enablePendingPurchases forms do nothing in this stub.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder enablePendingPurchases(PendingPurchasesParams params) {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public void startConnection(BillingClientStateListener stateListener) {
        main.post(() -> {
            ready = true;
            stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, ""));
        });
    }

    public void endConnection() {
        ready = false;
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Once connected, every feature name is reported supported; the library answers per feature.
     */
    public BillingResult isFeatureSupported(String feature) {
        return new BillingResult(ready ? BillingResponseCode.OK : BillingResponseCode.SERVICE_DISCONNECTED, "");
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        BillingResult result = new BillingResult(BillingResponseCode.BILLING_UNAVAILABLE,
                "No store on this device");
        if (listener != null) {
            main.post(() -> listener.onPurchasesUpdated(result, null));
        }
        return result;
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        main.post(() -> responseListener.onAcknowledgePurchaseResponse(result(ownsToken(params.purchaseToken))));
    }

    /**
     * Consuming drops the token from the shared owned list, so later purchase queries no longer
     * return it.
     */
    public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
        boolean owned = ownsToken(params.purchaseToken);
        synchronized (ownedPurchases) {
            ownedPurchases.removeIf(p -> p.getPurchaseToken().equals(params.purchaseToken));
        }
        main.post(() -> responseListener.onConsumeResponse(result(owned), params.purchaseToken));
    }

    PurchasesResult answerPurchases(QueryPurchasesParams params) {
        List<Purchase> list;
        synchronized (ownedPurchases) {
            list = new ArrayList<>(ownedPurchases);
        }
        return new PurchasesResult(new BillingResult(BillingResponseCode.OK, ""), list);
    }

    ProductDetailsResult answerProductDetails(QueryProductDetailsParams params) {
        return new ProductDetailsResult(new BillingResult(BillingResponseCode.OK, ""), new ArrayList<>());
    }

    /** The older synchronous query of owned purchases: the ones a test handed in, else none. */
    public Purchase.PurchasesResult queryPurchases(String skuType) {
        PurchasesResult result = answerPurchases(null);
        return new Purchase.PurchasesResult(result.getBillingResult().getResponseCode(), result.getPurchasesList());
    }

    /** The older product details query: the stand-in store lists no products. */
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        SkuDetailsResult result = answerSkuDetails(params);
        main.post(() -> responseListener.onSkuDetailsResponse(result.getBillingResult().getResponseCode(), result.getSkuDetailsList()));
    }

    SkuDetailsResult answerSkuDetails(SkuDetailsParams params) {
        return new SkuDetailsResult(new BillingResult(BillingResponseCode.OK, ""), new ArrayList<>());
    }

    private static boolean ownsToken(String token) {
        synchronized (ownedPurchases) {
            for (Purchase p : ownedPurchases) {
                if (p.getPurchaseToken().equals(token)) return true;
            }
        }
        return false;
    }

    private static BillingResult result(boolean owned) {
        return new BillingResult(owned ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED, "");
    }
}
