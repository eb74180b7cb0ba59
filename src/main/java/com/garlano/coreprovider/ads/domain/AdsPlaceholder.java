/*
 * Empty final class with no fields, methods or behaviour.
 */
package com.garlano.coreprovider.ads.domain;

public final class AdsPlaceholder {
}
