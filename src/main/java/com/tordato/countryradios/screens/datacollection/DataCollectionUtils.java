/*
 * Declares a final class with no fields, methods or explicit constructors.
 */
package com.tordato.countryradios.screens.datacollection;

public final class DataCollectionUtils {}
