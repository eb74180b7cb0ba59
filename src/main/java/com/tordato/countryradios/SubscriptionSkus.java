/*
 * Static SKU strings: subscription, and a list of pro_upgrade, pro_upgrade_sale and the
 * subscription SKU, where the last two become null when o.g0 on their literal holds.
 */
package com.tordato.countryradios;

import java.util.ArrayList;

import kotlin.collections.p_2;
import kotlin.text.o;

public abstract class SubscriptionSkus {
    public static final String subscriptionSku = o.g0("subscription") ? null : "subscription";
    public static final ArrayList proSkus = p_2.c0(new String[]{"pro_upgrade",
            !o.g0("pro_upgrade_sale") ? "pro_upgrade_sale" : null, SubscriptionSkus.subscriptionSku});
}
