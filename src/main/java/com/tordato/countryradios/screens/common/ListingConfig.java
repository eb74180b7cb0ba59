/*
 * Declares an empty interface with no methods or constants.
 */
package com.tordato.countryradios.screens.common;

public interface ListingConfig {}
