package com.tordato.countryradios.base.customviews.commontoolbars;

import com.tordato.countryradios.base.customviews.ListingTypeCallback;
import com.tordato.countryradios.screens.common.usecases.listingtype.ListingTypeHelper;

/** @noinspection all */
public final class ListingTypeToggleListener implements ListingTypeCallback {

    public final int kind;
    public final ListingTypeHelper useCase;

    public ListingTypeToggleListener(ListingTypeHelper listingTypeHelper, int kind) {
        this.kind = kind;
        this.useCase = listingTypeHelper;
    }

    @Override // com.tordato.countryradios.base.customviews.ListingTypeCallback
    public final void onToggled(boolean toggled) {
        int i = this.kind;
        ListingTypeHelper listingTypeHelper = this.useCase;
        // The view reports whether the list is chosen; the helper stores whether the grid is. Both
        // branches do the same, so kind does not alter behaviour here.
        switch (i) {
            case 0:
                listingTypeHelper.setListingType(!toggled);
                return;
            default:
                listingTypeHelper.setListingType(!toggled);
                return;
        }
    }
}
