package com.tordato.countryradios.preference.alarm;

/**
 * Placeholder class for "alarm".
 */
public final class AlarmPlaceholder {}
