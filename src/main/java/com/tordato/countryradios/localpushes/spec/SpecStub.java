package com.tordato.countryradios.localpushes.spec;

/**
 * Placeholder class for local push code
 */
public final class SpecStub {}
