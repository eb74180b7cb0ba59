package com.tordato.countryradios.preference.sleeptimer;

/**
 * Placeholder class for "sleep timer".
 */
public final class SleepTimerPlaceholder {}
