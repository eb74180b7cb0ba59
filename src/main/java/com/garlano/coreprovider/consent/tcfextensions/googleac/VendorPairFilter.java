package com.garlano.coreprovider.consent.tcfextensions.googleac;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/* Matches when the vendor ID is in allowedIds; fallbackIds is kept but not consulted here */
public final class VendorPairFilter implements GoogleAdditionalConsent {
    public final List<String> allowedIds;
    public final List<String> fallbackIds;
    @NotNull
    public static final VendorPairFilterCompanion Companion = new VendorPairFilterCompanion();

    /**
     * Both lists are stored by reference as passed, so later changes by the caller alter matching.
     */
    public VendorPairFilter(List<String> allowedIds, List<String> fallbackIds) {
        this.allowedIds = allowedIds;
        this.fallbackIds = fallbackIds;
    }

    @Override
    public boolean isVendorAllowed(String vendorId) {
        // Matching is exact string equality via equals.
        return allowedIds.contains(vendorId);
    }
}
