/*
 * Home-tab list adapter whose sort order code depends on the tab's content type string, which is
 * set through setContentType.
 */
package com.tordato.countryradios.adapters;

import android.content.Context;

public final class HomeTabItemAdapter extends CountryRadiosAdapter {
    public String mContentType;

    public HomeTabItemAdapter(Context context, int adapterMode) {
        super(context, adapterMode);
    }

    public final void setContentType(String contentType) {
        mContentType = contentType;
    }

    @Override
    protected final int getOrder() {
        if (this.mContentType == null) {
            return 1;
        }

        switch (this.mContentType) {
            case "NEAR_ME":
                return 1;
            case "FAVORITES":
            case "RECENTS":
                return 3;
            case "COUNTRY_TOP":
            case "REGIONAL_APP_COUNTRY_TOP":
                return 1;
            default:
                return 1;
        }
    }
}
