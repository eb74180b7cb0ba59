/*
 * Supplies a ViewPager2 with one page per entry in tabsData, building each page's fragment from
 * the tab's type string. The tab type also serves as the page identity: getItemId hashes it and
 * containsItem compares ids against the same hash, so the two must stay in step for
 * FragmentStateAdapter to match stored fragments to tabs. The finder methods map a tab back to its
 * page index.
 */
package com.tordato.countryradios.screens.home;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.garlano.ituner.repositories.hometabs.HomeTabInfo;
import com.tordato.countryradios.screens.home.favorites.HomeFavoritesFragment;
import com.tordato.countryradios.screens.home.recents.HomeRecentsFragment;
import com.tordato.countryradios.screens.home.tabitem.HomeTabItemFragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class HomeTabsPagerAdapter extends FragmentStateAdapter {
    /**
     * Null counts as zero pages, but getItemId and createFragment throw IllegalArgumentException
     * if called while it is null.
     */
    public List<HomeTabInfo> tabsData;

    @Override
    public final boolean containsItem(long itemId) {
        List list = this.tabsData;
        boolean z = false;
        if (list != null) {
            Iterable iterable = list;
            if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    if (((HomeTabInfo) it.next()).getType().hashCode() == itemId) {
                        z = true;
                        break;
                    }
                }
            }
        }
        return z;
    }

    /**
     * Index of the first tab the predicate accepts, counting from 0, or -1 when none matches or
     * the list is null; for tabs FAVORITES, RECENTS, NEWS and a predicate testing for RECENTS it
     * returns 1.
     */
    public final int findTab(kotlin.jvm.functions.Function1<HomeTabInfo, Boolean> predicate) {
        List list = this.tabsData;
        if (list != null) {
            Iterator it = list.iterator();
            int i = 0;
            while (it.hasNext()) {
                if (predicate.invoke((HomeTabInfo) it.next()).booleanValue()) {
                    return i;
                }
                i++;
            }
        }
        return -1;
    }

    /**
     * Index of the first tab whose type equals str, or -1; Intrinsics.areEqual lets a null str match a
     * null type.
     */
    public final int findTabWithType(String str) {
        List list = this.tabsData;
        if (list != null) {
            int i = 0;
            for (HomeTabInfo info : (List<HomeTabInfo>) list) {
                if (Intrinsics.areEqual(info.getType(), str)) {
                    return i;
                }
                i++;
            }
        }
        return -1;
    }

    @Override
    public final int getItemCount() {
        List list = this.tabsData;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override
    public final long getItemId(int i) {
        List list = this.tabsData;
        if (list == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        }
        // The int hash widens to long, which is the same value containsItem compares against.
        return ((HomeTabInfo) list.get(i)).getType().hashCode();
    }

    /**
     * A tab's page: the favourites and recents tabs (the user entity tabs) get their own pages,
     * every other tab the page of its type's items.
     */
    @Override
    public final Fragment createFragment(int position) {
        List list = this.tabsData;
        if (list == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        }
        String type = ((HomeTabInfo) list.get(position)).getType();
        // Putting the literal first keeps this comparison from throwing on a null type, which then
        // falls through to the item page.
        if ("FAVORITES".equals(type)) {
            return new HomeFavoritesFragment();
        }
        if ("RECENTS".equals(type)) {
            return new HomeRecentsFragment();
        }
        return HomeTabItemFragment.newInstance(type);
    }

    public HomeTabsPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }
}
