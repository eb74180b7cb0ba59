/*
 * Click listener that calls setListType on its ListingTypeView. The kind chooses the first
 * argument, and the second argument is always true.
 */
package com.tordato.countryradios.base.customviews;

import android.view.View;

public final class ListingTypeClickListener implements View.OnClickListener {

    /**
     * Picks the branch in onClick; only 0 is treated specially.
     */
    public final int kind;
    public final ListingTypeView listingTypeView;

    public ListingTypeClickListener(ListingTypeView listingTypeView, int kind) {
        this.kind = kind;
        this.listingTypeView = listingTypeView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        ListingTypeView listingTypeView = this.listingTypeView;
        // Kind 0 passes false as the first argument; every other kind, such as 1, passes true.
        switch (i) {
            case 0:
                int i2 = ListingTypeView.LIST_TYPE_GRID;
                listingTypeView.setListType(false, true);
                return;
            default:
                int i3 = ListingTypeView.LIST_TYPE_GRID;
                listingTypeView.setListType(true, true);
                return;
        }
    }
}
