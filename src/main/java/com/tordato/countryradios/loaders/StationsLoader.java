/*
 * Loads all radios belonging to one radio list in the background, keyed by the list id taken at
 * construction, and caches them for redelivery when the loader restarts.
 */
package com.tordato.countryradios.loaders;

import android.content.Context;

import androidx.loader.content.AsyncTaskLoader;

import com.garlano.ituner.ObfuscatedApplicationBase;
import com.garlano.mytuner.dataprovider.db.objects.NavigationEntityItem;
import com.garlano.mytuner.dataprovider.db.objects.Radio;
import com.garlano.mytuner.dataprovider.db.objects.RadioList;

import java.util.List;

public final class StationsLoader extends AsyncTaskLoader {
    private List<NavigationEntityItem> mLastResult;
    private Long mRadioListId;

    public StationsLoader(Context context, RadioList radioList) {
        super(context);
        if (radioList != null) {
            mRadioListId = radioList.getId();
        }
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
        // Without a radio list id the result is null, which leaves the cache empty so the next
        // start loads again. The double cast lets the Radio list be returned as
        // NavigationEntityItem elements.
        mLastResult = mRadioListId != null ? (List<NavigationEntityItem>) (List<?>) Radio.getAllForRadioList(ObfuscatedApplicationBase.instance.getDatabase(), mRadioListId, -1) : null;
        return mLastResult;
    }
}
