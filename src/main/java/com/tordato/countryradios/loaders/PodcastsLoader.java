/*
 * Loads the podcasts for one country code in the background and caches the list, so it is
 * redelivered when the loader restarts.
 */
package com.tordato.countryradios.loaders;

import android.content.Context;

import androidx.loader.content.AsyncTaskLoader;

import com.garlano.ituner.ObfuscatedApplicationBase;
import com.garlano.mytuner.dataprovider.db.greendao.DaoSession;
import com.garlano.mytuner.dataprovider.db.objects.Country;
import com.garlano.mytuner.dataprovider.db.objects.Podcast;
import com.garlano.mytuner.dataprovider.podcasts.PodcastsRepository;

import java.util.List;

public final class PodcastsLoader extends AsyncTaskLoader {
    private List<Podcast> mLastResult;
    private String mCountryCode;

    public PodcastsLoader(Context context, String countryCode) {
        super(context);
        mCountryCode = countryCode;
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
        DaoSession daoSession = ObfuscatedApplicationBase.instance.getDatabase();
        Country country = null;
        if (mCountryCode != null) {
            country = Country.getByCountryCode(daoSession, mCountryCode);
        }

        // The code stored on the matching Country row is passed on, not the raw input. An unknown
        // or null code gives null, which leaves the cache empty and so causes a fresh load on the
        // next start.
        mLastResult = country != null ? PodcastsRepository.getInstance().getPodcasts(country.getCode()) : null;
        return mLastResult;
    }
}
