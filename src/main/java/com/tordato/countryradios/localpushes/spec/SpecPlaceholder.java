package com.tordato.countryradios.localpushes.spec;

/**
 * Placeholder class for "specs".
 */
public final class SpecPlaceholder {}
