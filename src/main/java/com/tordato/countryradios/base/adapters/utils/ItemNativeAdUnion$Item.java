/*
 * Wraps an arbitrary value as the item case of ItemNativeAdUnion. Equality, hashing and the string
 * form all follow the wrapped value, so two wrappers holding equal values compare equal.
 */
package com.tordato.countryradios.base.adapters.utils;

import kotlin.jvm.internal.Intrinsics;

public final class ItemNativeAdUnion$Item implements ItemNativeAdUnion {
    public final Object value;

    public ItemNativeAdUnion$Item(Object value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ItemNativeAdUnion$Item)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.value, ((ItemNativeAdUnion$Item) obj).value)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Object obj = this.value;
        // A null value hashes to 0, which agrees with equals, where two null values count as
        // equal.
        return obj == null ? 0 : obj.hashCode();
    }

    @Override
    public final String toString() {
        return "Item(value=" + this.value + ")";
    }
}
