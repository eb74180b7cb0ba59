/*
 * Runs a text search against the remote API in the background, for radios, podcasts or everything
 * depending on an integer type, and caches the results for redelivery when the loader restarts.
 * Before sending, the query is stripped of common station words. The request carries the default
 * country code, the app codename and the device locale.
 */
package com.tordato.countryradios.loaders;

import android.content.Context;

import androidx.loader.content.AsyncTaskLoader;

import com.garlano.ituner.ObfuscatedApplicationBase;
import com.garlano.ituner.application.AppSettingsManager;
import com.garlano.ituner.preference.Preferences;
import com.garlano.mytuner.dataprovider.api.API;
import com.garlano.mytuner.dataprovider.db.greendao.DaoSession;
import com.garlano.mytuner.dataprovider.db.objects.NavigationEntityItem;
import com.garlano.mytuner.dataprovider.db.objects.Podcast;
import com.garlano.mytuner.dataprovider.db.objects.Radio;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class SearchLoader extends AsyncTaskLoader {
    private List<NavigationEntityItem> mLastResult;
    /**
     * A value of 1 searches radios, 2 searches podcasts, and any other value runs a combined
     * search.
     */
    private int mSearchType;
    private String mSearchString;

    public SearchLoader(Context context,
                        int type,
                        String search) {
        super(context);
        mSearchType = type;
        mSearchString = search;
    }

    @Override
    public final void onStartLoading() {
        if (mLastResult != null) {
            deliverResult(mLastResult);
        } else {
            forceLoad();
        }
    }

    @Override public final Object loadInBackground() {
        Context ctx = getContext();
        List<NavigationEntityItem> items = new ArrayList<>();
        int mainMode = mSearchType;
        // A null or empty search string skips the API and yields an empty list, which is cached
        // like any other result.
        if (mSearchString != null && !mSearchString.isEmpty()) {
            // Removes "radio" in several languages and terms such as FM, AM, DAB, kbps and MHz,
            // then collapses runs of whitespace, so "Jazz FM  radio" becomes "Jazz " with one
            // trailing space. Matching is case-sensitive and not bounded by words, so these
            // letters are cut out of longer words too.
            String query = mSearchString
                    .replaceAll("radio|FM|AM|unknown|DAB|kbps|MHz|rádio|无线电|radyo|Радио|Радіо|ラジオ|라디오|rádió|रेडियो|Útvarp|Rozhlas|راديو|电台|電台", "")
                    .replaceAll("\\s+", " ");

            DaoSession daoSession = ObfuscatedApplicationBase.instance.getDatabase();
            String countryCode = Preferences.getDefaultCountryCode(),
                    appCodeName = AppSettingsManager.getInstance().getAppCodename(),
                    language = ctx.getResources().getConfiguration().locale.toString();

            switch (mainMode) {
                case 1:
                    // Each branch copies the API list into a LinkedHashSet, which drops duplicates
                    // by equals while keeping the API's order; a null API result gives an empty
                    // list.
                    Set<Radio> radios = new LinkedHashSet<>();
                    List<Radio> radiolist = API.searchRadios(daoSession, query, appCodeName, countryCode, language);
                    if (radiolist != null) {
                        radios.addAll(radiolist);
                    }
                    items = new ArrayList<>(radios);
                    break;
                case 2:
                    Set<Podcast> podcasts = new LinkedHashSet<>();
                    List<Podcast> podcastlist = API.searchPodcasts(daoSession, query, appCodeName, countryCode, language);
                    if (podcastlist != null) {
                        podcasts.addAll(podcastlist);
                    }
                    items = new ArrayList<>(podcasts);
                    break;
                default:
                    Set<NavigationEntityItem> allsearch = new LinkedHashSet<>();
                    List<? extends NavigationEntityItem> searchlist = API.search(daoSession, query, appCodeName, countryCode, language);
                    if (searchlist != null) {
                        allsearch.addAll(searchlist);
                    }
                    items = new ArrayList<>(allsearch);
                    break;
            }
        }

        mLastResult = items;
        return mLastResult;
    }


}
