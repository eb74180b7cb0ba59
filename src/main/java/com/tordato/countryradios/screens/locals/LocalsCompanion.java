/*
 * Empty final class; LocalsTabs keeps one instance of it in a static field.
 */
package com.tordato.countryradios.screens.locals;

public final class LocalsCompanion {}
