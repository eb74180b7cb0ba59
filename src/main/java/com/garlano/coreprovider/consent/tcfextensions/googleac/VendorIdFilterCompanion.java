/*
 * Empty holder class exposed as VendorIdListFilter.Companion; it declares no members.
 */
package com.garlano.coreprovider.consent.tcfextensions.googleac;

public final class VendorIdFilterCompanion {
}
