/*
 * Exposes one shared AdSlotGroupFactory instance as a static constant.
 */
package com.garlano.coreprovider.ads.networks.amazon;

public abstract class AmazonAds {

    public static final AdSlotGroupFactory slotGroupFactory = new AdSlotGroupFactory();
}
