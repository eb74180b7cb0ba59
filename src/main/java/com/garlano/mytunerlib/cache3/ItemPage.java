/*
 * Immutable holder pairing a list of items with two long bounds and a flag; the list reference is
 * stored as given, so the caller's list can still change.
 */
package com.garlano.mytunerlib.cache3;

import java.util.List;

public final class ItemPage {
    public final List items;
    public final long startMs;
    public final long endMs;
    public final boolean hasMore;

    public ItemPage(List items, long startMs, long endMs, boolean hasMore) {
        this.items = items;
        this.startMs = startMs;
        this.endMs = endMs;
        this.hasMore = hasMore;
    }
}
