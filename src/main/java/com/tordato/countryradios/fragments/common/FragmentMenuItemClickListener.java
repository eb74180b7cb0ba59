/*
 * Callbacks a fragment uses to pass navigation item clicks and search-bar clicks, tagged with
 * their source, to its host.
 */
package com.tordato.countryradios.fragments.common;

import com.garlano.mytuner.dataprovider.db.objects.NavigationEntityItem;

public interface FragmentMenuItemClickListener {
    void onItemClickedListener(NavigationEntityItem navigationEntityItem);

    void onSearchBarClicked(int source);
}
