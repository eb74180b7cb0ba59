/*
 * Holds a LinkedHashMap of entries by reference, so later changes to the caller's map show
 * through.
 */
package com.cyleren;

import java.util.LinkedHashMap;

public final class CacheSnapshot {
    public final LinkedHashMap entries;

    public CacheSnapshot(LinkedHashMap linkedHashMap) {
        this.entries = linkedHashMap;
    }
}
