/*
 * Carries the id of a tapped popup tile as a value object, so two events are equal exactly when
 * their item ids match.
 */
package com.tordato.countryradios.screens.marketing;

/** The user tapped a tile with the given id. */
public final class ItemClickedEvent implements MarketingEvent {

    public final long itemId;

    public ItemClickedEvent(long itemId) {
        this.itemId = itemId;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ItemClickedEvent)) {
            return false;
        }
        final ItemClickedEvent other = (ItemClickedEvent) o;
        return this.itemId == other.itemId;
    }

    @Override
    public final int hashCode() {
        // Hashes only itemId, which keeps it consistent with equals: equal events always share a
        // hash code.
        return Long.hashCode(itemId);
    }

    @Override
    public final String toString() {
        return androidx.compose.foundation.text.modifiers.h.j(itemId, "ItemClicked(itemId=", ")");
    }
}
