/*
 * Declares five constants: RADIOS, PODCASTS, LOCALS, WORLD and UNKNOWN.
 */
package com.tordato.countryradios.remoteconfig.marketing;

public enum MarketingSection {
    RADIOS, PODCASTS, LOCALS, WORLD, UNKNOWN
}
