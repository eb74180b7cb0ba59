/*
 * Empty holder class exposed as VendorPairFilter.Companion; it declares no members.
 */
package com.garlano.coreprovider.consent.tcfextensions.googleac;

public final class VendorPairFilterCompanion {
}
