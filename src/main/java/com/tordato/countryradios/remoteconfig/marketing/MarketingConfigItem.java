/*
 * Declares an empty interface with no methods.
 */
package com.tordato.countryradios.remoteconfig.marketing;

public interface MarketingConfigItem {
}
