/*
 * Declares an empty final class with no fields or methods.
 */
package com.tordato.countryradios.screens.datacollection.consent;

public final class ConsentActivityCompanion {}
