/*
 * Search results adapter that passes its mode straight to the base adapter and always reports
 * order code 0.
 */
package com.tordato.countryradios.adapters;

import android.content.Context;

public final class SearchAdapter extends CountryRadiosAdapter {

    public SearchAdapter(Context context, int directCastMode) {
        super(context, directCastMode);
    }

    @Override
    protected final int getOrder() {
        return 0;
    }
}
