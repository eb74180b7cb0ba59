/*
 * Empty holder class exposed as AdPreferencesStore.Companion; it declares no members.
 */
package com.garlano.coreprovider.preferences;

public final class PreferencesCompanion {
}
