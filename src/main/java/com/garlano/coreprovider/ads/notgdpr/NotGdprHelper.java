package com.garlano.coreprovider.ads.notgdpr;

/**
 * Companion of {@link NotGdprConsentActivity}.
 */
public class NotGdprHelper {
}
