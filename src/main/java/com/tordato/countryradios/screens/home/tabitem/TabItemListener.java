/*
 * Callbacks that the tab item holders call for row taps, button taps and long presses.
 */
package com.tordato.countryradios.screens.home.tabitem;

import com.garlano.mytuner.dataprovider.db.objects.MediaItem;

public interface TabItemListener {

    /**
     * The long press passes no item or position, only that a bound row was held.
     */
    void onItemLongClick();

    void onItemButtonClick(MediaItem mediaItem);

    void onItemClick(MediaItem mediaItem);
}
