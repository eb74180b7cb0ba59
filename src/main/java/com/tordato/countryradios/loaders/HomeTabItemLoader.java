/*
 * Builds the item list for one home tab on a background thread, choosing the source by the tab
 * type string given at construction. Favorites and recents come from user-selected entities in the
 * local database, and near-me comes from the radios closest to the current location. Other tabs
 * come from remote tab data read through the app settings; the two country-top tabs fall back to
 * the local top-radio query when that remote list is empty. Each source is gathered into a
 * LinkedHashSet, so duplicate items are dropped while first-seen order is kept, and is then
 * returned as a new ArrayList.
 */
package com.tordato.countryradios.loaders;

import android.content.Context;

import androidx.loader.content.AsyncTaskLoader;

import com.garlano.ituner.ObfuscatedApplicationBase;
import com.garlano.ituner.application.AppSettingsManager;
import com.garlano.ituner.location.LocationHelper;
import com.garlano.ituner.navigation.entities.FavoriteEntityItem;
import com.garlano.mytuner.dataprovider.db.greendao.DaoSession;
import com.garlano.mytuner.dataprovider.db.objects.NavigationEntityItem;
import com.garlano.mytuner.dataprovider.db.objects.Radio;
import com.garlano.mytuner.dataprovider.db.objects.UserLocation;
import com.garlano.mytuner.dataprovider.db.objects.UserSelectable;
import com.garlano.mytuner.dataprovider.db.objects.userdata.UserSelectedEntity;
import com.garlano.mytuner.dataprovider.db.objects.userdata.UserSelectedEntityQueries;
import com.tordato.countryradios.data.HomeTabData;
import com.crashlytics.android.Crashlytics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class HomeTabItemLoader extends AsyncTaskLoader {
    /**
     * Both media types are passed to the favorite and recent queries, so radios and podcasts are
     * listed together.
     */
    private static List<UserSelectedEntity.MediaType> ALL_TYPES = Arrays.asList(UserSelectedEntity.MediaType.RADIO, UserSelectedEntity.MediaType.PODCAST);
    private static List<UserSelectedEntity.MediaType> ONLY_RADIO_TYPES = Arrays.asList(UserSelectedEntity.MediaType.RADIO);
    private String mTabType;

    public HomeTabItemLoader(Context context, String tabType) {
        super(context);
        this.mTabType = tabType;
    }

    /**
     * Collects recently used radios and podcasts. Entries with a null selectable or a user type
     * other than RECENT are skipped, and a null query result yields an empty list. Each item keeps
     * the entity's timestamp and is tagged with the RECENTS tab.
     */
    private static List<NavigationEntityItem> loadRecents() {
        DaoSession daoSession = ObfuscatedApplicationBase.instance.getDatabase();
        Set<NavigationEntityItem> recents = new LinkedHashSet<>();
        List<UserSelectedEntity> userSelectedEntities = UserSelectedEntityQueries.INSTANCE.getAllRecent(daoSession, ALL_TYPES);
        if (userSelectedEntities != null) {
            for (UserSelectedEntity userSelectedEntity : userSelectedEntities) {
                if (userSelectedEntity.getSelectable() != null && userSelectedEntity.getUserType() == UserSelectedEntity.UserType.RECENT) {
                    recents.add(new FavoriteEntityItem(userSelectedEntity.getSelectable(), "RECENTS", userSelectedEntity.getTimestamp()));
                }
            }
        }
        return new ArrayList<>(recents);
    }

    /**
     * Asks for the top 60 radios and tags each with the caller's tab type, so fallback items still
     * report COUNTRY_TOP or REGIONAL_APP_COUNTRY_TOP rather than a generic tab.
     */
    private static List<NavigationEntityItem> loadPopularRadiosLegacy(String tabType) {
        DaoSession mDaoSession = ObfuscatedApplicationBase.instance.getDatabase();
        List<Radio> allRadio = Radio.getTop(mDaoSession, 60);

        Set<NavigationEntityItem> popularRadios = new LinkedHashSet<>();
        for (Radio radio : allRadio) {
            popularRadios.add(new FavoriteEntityItem(radio, tabType));
        }

        return new ArrayList<>(popularRadios);
    }

    /**
     * Returns an empty list without touching the database when either coordinate is unknown;
     * otherwise it returns up to 60 radios closest to the current latitude and longitude, tagged
     * NEAR_ME.
     */
    private static List<NavigationEntityItem> loadNearMe() {
        Set<NavigationEntityItem> nearMeRadios = new LinkedHashSet<>();
        Double
                latitude = LocationHelper.getLatitude(),
                longitude = LocationHelper.getLongitude();
        if (latitude != null && longitude != null) {
            DaoSession mDaoSession = ObfuscatedApplicationBase.instance.getDatabase();
            List<Radio> radios =
                    Radio.getClosest(mDaoSession, new UserLocation(latitude, longitude), 60);
            if (radios != null) {
                for (Radio radio : radios) {
                    nearMeRadios.add(new FavoriteEntityItem(radio, "NEAR_ME"));
                }
            }
        }
        return new ArrayList<>(nearMeRadios);
    }

    /**
     * Parses the remote tab configuration for this tab type. A missing tab gives an empty list,
     * and a tab whose playable list is null is reported to Crashlytics as a non-fatal exception
     * and also gives an empty list.
     */
    private static List<NavigationEntityItem> loadCustomPlayables(Context context, String tabType) {
        Set<NavigationEntityItem> playables = new LinkedHashSet<>();

        HomeTabData dataForTab = HomeTabData.parseRemoteDataForTab(
                context,
                AppSettingsManager.getInstance().getRemoteTabs(),
                tabType);
        if (dataForTab != null) {
            List<UserSelectable> catRadios = dataForTab.mPlayableItems;
            if (catRadios == null) {
                Crashlytics.logException(new RuntimeException("Tab type " + tabType + " has null playables"));
            } else {
                for (UserSelectable radio : catRadios) {
                    playables.add(new FavoriteEntityItem(radio, tabType));
                }
            }
        }
        return new ArrayList<>(playables);
    }

    /**
     * The result is a List of NavigationEntityItem, returned as Object because the loader is
     * raw-typed.
     */
    @Override
    public final Object loadInBackground() {
        switch (mTabType) {
            // Uses the same filtering as loadRecents, but keeps only FAVORITE entries and tags
            // them with the FAVORITES tab.
            case "FAVORITES": {
                DaoSession daoSession = ObfuscatedApplicationBase.instance.getDatabase();
                Set<NavigationEntityItem> favorites = new LinkedHashSet<>();
                List<UserSelectedEntity> userSelectedEntities = UserSelectedEntityQueries.INSTANCE.getAllFavorites(daoSession, ALL_TYPES);
                if (userSelectedEntities != null) {
                    for (UserSelectedEntity userSelectedEntity : userSelectedEntities) {
                        if (userSelectedEntity.getSelectable() != null && userSelectedEntity.getUserType() == UserSelectedEntity.UserType.FAVORITE) {
                            favorites.add(new FavoriteEntityItem(userSelectedEntity.getSelectable(), "FAVORITES", userSelectedEntity.getTimestamp()));
                        }
                    }
                }
                return new ArrayList<>(favorites);
            }
            case "RECENTS":
                return loadRecents();
            case "COUNTRY_TOP":
            case "REGIONAL_APP_COUNTRY_TOP": {
                // Prefer the remote tab data, fall back to the top radios
                List<NavigationEntityItem> example =
                        loadCustomPlayables(getContext(), mTabType);
                // An empty remote list, for example when the tab has no remote data or its
                // playables are null, means the local top 60 radios are shown instead.
                if (example.size() > 0) {
                    return example;
                }

                return loadPopularRadiosLegacy(mTabType);
            }
            case "NEAR_ME":
                return loadNearMe();
            // Any tab type not named above is treated as a remotely configured tab.
            default: {
                return loadCustomPlayables(getContext(), mTabType);
            }
        }
    }
}
