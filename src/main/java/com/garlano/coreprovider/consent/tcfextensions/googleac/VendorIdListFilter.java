/*
 * GoogleAdditionalConsent that allows a vendor only when its ID appears in the list given to the
 * constructor.
 */
package com.garlano.coreprovider.consent.tcfextensions.googleac;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/* Matches when the vendor ID is allowed */
public final class VendorIdListFilter implements GoogleAdditionalConsent {
    public final List<String> vendorIds;
    @NotNull
    public static final VendorIdFilterCompanion Companion = new VendorIdFilterCompanion();

    public VendorIdListFilter(List<String> vendorIds) {
        // Keeps the caller's list reference, so later edits to that list change which IDs match.
        this.vendorIds = vendorIds;
    }

    @Override
    public boolean isVendorAllowed(String vendorId) {
        // List.contains compares with String.equals, so matching is exact and case-sensitive, and
        // an empty list allows no vendor.
        return vendorIds.contains(vendorId);
    }
}
