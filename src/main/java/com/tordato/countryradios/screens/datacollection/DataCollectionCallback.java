/*
 * Declares an empty interface with no methods or constants.
 */
package com.tordato.countryradios.screens.datacollection;

public interface DataCollectionCallback {}
