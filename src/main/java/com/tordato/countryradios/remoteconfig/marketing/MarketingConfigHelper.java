/*
 * Declares an empty final class with no members.
 */
package com.tordato.countryradios.remoteconfig.marketing;

public final class MarketingConfigHelper {
}
