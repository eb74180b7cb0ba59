/*
 * Holds a tab key for an action that opens a home tab, and equality and hashing depend only on
 * that key.
 */
package com.tordato.countryradios.parsers.model;

import a.d$$ExternalSyntheticOutline0;

import kotlin.jvm.internal.Intrinsics;

public final class AppProxyAction$OpenHomeTab implements AppProxyAction {
    public final String tabKey;

    public AppProxyAction$OpenHomeTab(String tabKey) {
        this.tabKey = tabKey;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AppProxyAction$OpenHomeTab)) {
            return false;
        }
        // The comparison is null-safe, so two instances with null keys are equal.
        if (!Intrinsics.areEqual(this.tabKey, ((AppProxyAction$OpenHomeTab) other).tabKey)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String key = this.tabKey;
        // A null key hashes to 0, which stays consistent with equals.
        return key == null ? 0 : key.hashCode();
    }

    @Override
    public final String toString() {
        return d$$ExternalSyntheticOutline0.m(new StringBuilder("OpenHomeTab(tabKey="), this.tabKey, ")");
    }
}
