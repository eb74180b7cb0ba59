/*
 * Search screen action that carries the one item the user selected, typed as UserSelectable.
 * Equality, hashing and the text form all come from that item alone, so two actions for equal
 * items compare equal and hash alike.
 */
package com.tordato.countryradios.screens.search;

import com.garlano.mytuner.dataprovider.db.objects.UserSelectable;

import kotlin.jvm.internal.Intrinsics;

public final class SearchUiActions$SelectedListItem extends SearchUiActions {
    public final UserSelectable item;

    public SearchUiActions$SelectedListItem(UserSelectable userSelectable) {
        super();
        this.item = userSelectable;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof SearchUiActions$SelectedListItem && Intrinsics.areEqual(this.item, ((SearchUiActions$SelectedListItem) obj).item);
    }

    @Override
    public final int hashCode() {
        return this.item.hashCode();
    }

    @Override
    public final String toString() {
        return "SelectedListItem(item=" + this.item + ")";
    }
}
