/*
 * Four precision levels, from UNKNOWN to PRECISE, for a reported revenue value.
 */
package com.garlano.coreprovider.ads.domain;

public enum RevenuePrecision {
    UNKNOWN,
    ESTIMATED,
    PUBLISHER_PROVIDED,
    PRECISE
}
