/*
 * Empty final class with no fields or methods; instances carry no state.
 */
package com.tordato.countryradios.fragments;

public final class FragmentsCompanion {
}
