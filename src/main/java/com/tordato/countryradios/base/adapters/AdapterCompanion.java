/*
 * Empty final class; BaseAdAdapter2 keeps one static instance of it as Companion.
 */
package com.tordato.countryradios.base.adapters;

public final class AdapterCompanion {}
