// Stand-in for Google Analytics' ecommerce product action (not served here): the action and its
// parameters.
package com.google.android.gms.analytics.ecommerce;

import java.util.HashMap;
import java.util.Map;

/**
 * Unlike the library, which also sets tax, shipping, coupon and more, this stub offers only these
 * four setters.
 */
public class ProductAction {
    public static final String ACTION_PURCHASE = "purchase";
    public static final String ACTION_CHECKOUT = "checkout";

    public final String action;
    public final Map<String, String> params = new HashMap<>();

    public ProductAction(String action) {
        this.action = action;
    }

    public ProductAction setTransactionId(String id) {
        params.put("&ti", id);
        return this;
    }

    public ProductAction setTransactionAffiliation(String affiliation) {
        params.put("&ta", affiliation);
        return this;
    }

    public ProductAction setTransactionRevenue(double revenue) {
        params.put("&tr", String.valueOf(revenue));
        return this;
    }

    public ProductAction setCheckoutStep(int step) {
        params.put("&cos", String.valueOf(step));
        return this;
    }
}
