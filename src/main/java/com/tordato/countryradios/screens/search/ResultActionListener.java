/*
 * Callbacks for a result row: one receives a position and its item, the other only the item.
 */
package com.tordato.countryradios.screens.search;

import com.garlano.mytuner.dataprovider.db.objects.MediaItem;

public interface ResultActionListener {
    void onItemClicked(int position, MediaItem item);
    void onFavoriteClicked(MediaItem item);
}
