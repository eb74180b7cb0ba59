/*
 * Declares an empty final class with no fields or methods.
 */
package com.tordato.countryradios;

public final class ApplicationCompanion {}
