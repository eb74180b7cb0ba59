/*
 * Turns the server's home-tab list into HomeTabData entries, each holding a display name, a tab
 * key and its playable items. Radio items are looked up in the local database by id and dropped
 * when absent. Podcast items are converted to Podcast objects and numbered in the order they
 * arrive. An empty server list falls back to built-in tabs named from string resources.
 * parseRemoteData builds every tab, while parseRemoteDataForTab builds only the one whose key
 * matches a given code.
 */
package com.tordato.countryradios.data;

import android.content.Context;

import com.garlano.ituner.ObfuscatedApplicationBase;
import com.garlano.mytuner.dataprovider.api.APIResponse;
import com.garlano.mytuner.dataprovider.db.greendao.DaoSession;
import com.garlano.mytuner.dataprovider.db.objects.Podcast;
import com.garlano.mytuner.dataprovider.db.objects.Radio;
import com.garlano.mytuner.dataprovider.db.objects.UserSelectable;
import com.tordato.radios.egypt.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class HomeTabData implements Serializable {
    public final String mName;
    public final String mTabType;
    /**
     * Stays null when the server tab has no items, rather than becoming an empty list. It can also
     * be empty when none of the tab's radios are found locally.
     */
    public List<UserSelectable> mPlayableItems;

    private HomeTabData(String name, String tabType) {
        this.mName = name;
        this.mTabType = tabType;
    }

    public static List<HomeTabData> parseRemoteData(Context context, List<APIResponse.HomeTab> homeTabs) {
        List<HomeTabData> homeTabDatas;
        if (homeTabs.isEmpty()) {
            // Fallback: building a list with default home tabs
            homeTabDatas = new ArrayList<>(4);
            // The default order is Recents, Favorites, the regional top list, then Near me, and
            // these tabs carry no items.
            homeTabDatas.add(new HomeTabData(context.getString(R.string.TRANS_HOME_HEADER_RECENTS), "RECENTS"));
            homeTabDatas.add(new HomeTabData(context.getString(R.string.TRANS_HOME_HEADER_FAVORITES), "FAVORITES"));
            homeTabDatas.add(new HomeTabData(context.getString(R.string.TRANS_HOME_HEADER_TOP), "REGIONAL_APP_COUNTRY_TOP"));
            homeTabDatas.add(new HomeTabData(context.getString(R.string.TRANS_HOME_HEADER_NEAR_ME), "NEAR_ME"));
            return homeTabDatas;
        }

        homeTabDatas = new ArrayList<>();
        DaoSession localDaoSession = ObfuscatedApplicationBase.instance.getDatabase();
        for (APIResponse.HomeTab tab : homeTabs) {
            // Left null unless the tab has at least one item.
            List<UserSelectable> selectables = null;
            if (tab.tabItems != null && !tab.tabItems.isEmpty()) {
                selectables = new ArrayList<>();
                // Counts podcasts only, so radios don't shift the numbering: items radio, podcast,
                // radio, podcast give the two podcasts positions 0 and 1.
                int podcastPosition = 0;

                for (APIResponse.HomeTabItem homeTabItem : tab.tabItems) {
                    // Resolve code found into the code of the locally loaded radios
                    // If it's not found in local DB we can't show it.
                    if (homeTabItem.radioId != null) {
                        Radio radio = Radio.get(localDaoSession, homeTabItem.radioId);
                        if (radio != null) {
                            selectables.add(radio);
                        }
                    } else if (homeTabItem.podcast != null){
                        // An item with a radioId is handled as a radio even if it also carries a
                        // podcast, and an item with neither adds nothing. The position is written
                        // onto the server response object itself.
                        homeTabItem.podcast.position = podcastPosition;
                        selectables.add(toPodcast(homeTabItem.podcast));
                        podcastPosition++;
                    }
                }
            }

            HomeTabData homeTabData = new HomeTabData(tab.name, tab.key);
            if (selectables != null) {
                homeTabData.mPlayableItems = selectables;
            }
            // Every server tab produces an entry, in server order, even when all of its items were
            // dropped.
            homeTabDatas.add(homeTabData);
        }
        return homeTabDatas;
    }


    /**
     * Fetches data for a specific tab.
     * @param context context parameter
     * @param homeTabs given tabs
     * @param currentCode code to search
     * @return HomeTab Data
     */
    public static HomeTabData parseRemoteDataForTab(Context context, List<APIResponse.HomeTab> homeTabs, String currentCode) {
        boolean isTabsEmpty = homeTabs.isEmpty();

        if (isTabsEmpty) {
            // With no server tabs, the requested code maps to a default tab. COUNTRY_TOP maps to
            // the REGIONAL_APP_COUNTRY_TOP key, and an unknown code returns null. currentCode must
            // not be null here, since a switch on a null String throws NullPointerException.
            switch (currentCode) {
                case "RECENTS":
                    return new HomeTabData(context.getString(R.string.TRANS_HOME_HEADER_RECENTS), "RECENTS");
                case "FAVORITES":
                    return new HomeTabData(context.getString(R.string.TRANS_HOME_HEADER_FAVORITES), "FAVORITES");
                case "COUNTRY_TOP":
                case "REGIONAL_APP_COUNTRY_TOP":
                    return new HomeTabData(context.getString(R.string.TRANS_HOME_HEADER_TOP), "REGIONAL_APP_COUNTRY_TOP");
                case "NEAR_ME":
                    return new HomeTabData(context.getString(R.string.TRANS_HOME_HEADER_NEAR_ME), "NEAR_ME");
            }

            return null;
        }

        HomeTabData homeTabData = null;

        DaoSession localDaoSession = ObfuscatedApplicationBase.instance.getDatabase();
        for (APIResponse.HomeTab tab : homeTabs) {
            // Only the tab matching the requested code is parsed
            if (!tab.key.equals(currentCode)) continue;

            List<UserSelectable> selectables = null;
            if (tab.tabItems != null && !tab.tabItems.isEmpty()) {
                selectables = new ArrayList<>();
                int podcastPosition = 0;

                for (APIResponse.HomeTabItem homeTabItem : tab.tabItems) {
                    // Resolve code found into the code of the locally loaded radios
                    // If it's not found in local DB we can't show it.
                    if (homeTabItem.radioId != null) {
                        Radio radio = Radio.get(localDaoSession, homeTabItem.radioId);
                        if (radio != null) {
                            selectables.add(radio);
                        }
                    } else if (homeTabItem.podcast != null){
                        // Same per-tab parsing as parseRemoteData, with podcast numbering starting
                        // again at 0.
                        homeTabItem.podcast.position = podcastPosition;
                        selectables.add(toPodcast(homeTabItem.podcast));
                        podcastPosition++;
                    }
                }
            }

            homeTabData = new HomeTabData(tab.name, tab.key);
            if (selectables != null) {
                homeTabData.mPlayableItems = selectables;
            }
            // The first tab with the matching key wins. If no tab matches, null is returned.
            break;
        }

        return homeTabData;
    }

    /** The server's podcast entry as the app's podcast (as API.getPodcasts makes them). */
    private static Podcast toPodcast(APIResponse.APIPodcast podcast) {
        // The third Podcast constructor argument is passed as null.
        return new Podcast(podcast.id, podcast.name, null, podcast.artistName, podcast.artworkUrl);
    }
}
