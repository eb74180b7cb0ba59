// Stand-in for the Play Billing Library: a product in the older form. The stand-in store lists
// none, so only the members callers read are here.
package com.android.billingclient.api;

public final class SkuDetails {
    private final long priceAmountMicros;
    private final String priceCurrencyCode;

    public SkuDetails(long priceAmountMicros, String priceCurrencyCode) {
        this.priceAmountMicros = priceAmountMicros;
        this.priceCurrencyCode = priceCurrencyCode;
    }

    /** The stand-in store's products carry no title of their own. */
    public String getTitle() {
        return "";
    }

    public long getPriceAmountMicros() {
        return priceAmountMicros;
    }

    public String getPriceCurrencyCode() {
        return priceCurrencyCode;
    }
}
