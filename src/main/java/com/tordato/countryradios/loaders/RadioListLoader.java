/*
 * Loads every radio list together with its radios from the local database in the background, and
 * caches the result so a restarted loader redelivers it instead of querying again.
 */
package com.tordato.countryradios.loaders;

import android.content.Context;

import androidx.loader.content.AsyncTaskLoader;

import com.garlano.ituner.ObfuscatedApplicationBase;
import com.garlano.mytuner.dataprovider.db.objects.NavigationEntityItem;
import com.garlano.mytuner.dataprovider.db.objects.RadioList;

import java.util.List;

public final class RadioListLoader extends AsyncTaskLoader {
    private List<NavigationEntityItem> mLastResult;

    public RadioListLoader(Context context) {
        super(context);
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
        // The double cast through List<?> lets the RadioList list be returned as
        // NavigationEntityItem elements without building a new list.
        mLastResult = (List<NavigationEntityItem>) (List<?>) RadioList.getAllWithRadios(ObfuscatedApplicationBase.instance.getDatabase());
        return mLastResult;
    }
}
