/*
 * Holds the app and publisher ids as mutable public static strings that any code can reassign.
 */
package com.garlano.coreprovider.ads.networks.amazon;

public abstract class AmazonAdIds {

    public static String appId = "";

    public static String publisherId = "";
}
