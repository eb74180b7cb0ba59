/*
 * Empty final class with no fields, methods or state.
 */
package com.garlano.coreprovider.ads.interstitials;

public final class InterstitialsHelper {
}
