/*
 * Empty final class; Defaults keeps one static instance of it as Companion.
 */
package com.tordato.countryradios;

public final class DefaultsCompanion {}
