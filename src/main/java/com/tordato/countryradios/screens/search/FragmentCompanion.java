/*
 * Declares an empty class with no fields, methods or behavior.
 */
package com.tordato.countryradios.screens.search;

public class FragmentCompanion {}
