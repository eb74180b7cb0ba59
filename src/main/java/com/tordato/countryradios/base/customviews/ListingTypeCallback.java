/*
 * Callback that receives a boolean each time a listing type toggle changes.
 */
package com.tordato.countryradios.base.customviews;

public interface ListingTypeCallback {
    void onToggled(boolean toggled);
}
