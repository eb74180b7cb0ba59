/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package com.tordato.countryradios.screens.preferences;

public final class PreferencesHolder {
}
