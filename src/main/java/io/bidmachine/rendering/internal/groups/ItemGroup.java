/*
 * Keeps a list plus a HashSet copy of it, so duplicates collapse and later list changes never
 * reach the set.
 */
package io.bidmachine.rendering.internal.groups;

import java.util.HashSet;
import java.util.List;

public final class ItemGroup {

    public final List items;
    public final HashSet uniqueItems;

    public ItemGroup(List items) {
        this.items = items;
        uniqueItems = new HashSet<>(this.items);
    }
}
