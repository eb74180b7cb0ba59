/*
 * Resolves song details in the background, either by a numeric track id or by free search text,
 * through AppleSongsAPI. It then reports the Music, the search text used and the metadata date to
 * the listener on the UI thread.
 */
package com.garlano.mytuner.dataprovider.api;

import android.os.AsyncTask;

import com.garlano.mytuner.dataprovider.db.objects.Music;

import java.util.Date;

public class GetSongInfoTask extends AsyncTask<String, Void, Music> {

    public interface MetadataRetrieverPreparedListener {
        void onMetadataRetrieverPrepared(Music music, String songForApi, Date metadataDate);
    }

    private final boolean mLookupId;
    private final MetadataRetrieverPreparedListener mListener;
    private final String mCountryCode;
    private final Date mMetadataDate;
    /**
     * Written in doInBackground and read in onPostExecute. AsyncTask makes the background write
     * visible to the UI-thread callback.
     */
    private String mIcyMetadataSearch;

    public GetSongInfoTask(String countryCode, MetadataRetrieverPreparedListener listener, Date metadataDate) {
        mListener = listener;
        mLookupId = false;
        mCountryCode = countryCode;
        this.mMetadataDate = metadataDate;
    }

    /**
     * A task built with this constructor always reports a null metadata date.
     */
    public GetSongInfoTask(boolean isId, String countryCode, MetadataRetrieverPreparedListener listener) {
        mListener = listener;
        mLookupId = isId;
        mCountryCode = countryCode;
        mMetadataDate = null;
    }

    @Override
    protected Music doInBackground(String... params) {

        // Without a listener nobody would receive the result, so the network call is skipped.
        if(mListener == null){
            return null;
        }

        if(params.length > 0)
        {
            String searchPattern = params[0];

            if(mLookupId)
            {
                mIcyMetadataSearch = null;

                // A search pattern that is not a number throws NumberFormatException here. It is
                // not caught, so the task fails instead of returning null.
                return AppleSongsAPI.getSongInfo(Long.parseLong(searchPattern), mCountryCode);
            }
            else
            {
                mIcyMetadataSearch = searchPattern;

                // Replace "feat"/"ft" separators with a single space before searching
                String lookupTerm = searchPattern.replaceAll("\\s+[Ff]([Ee][Aa])?[Tt](\\.)?\\s+", " ");

                return AppleSongsAPI.getSongInfo(lookupTerm, mCountryCode);
            }
        }
        else
        {
            return null;
        }

    }

    @Override
    protected void onPostExecute(Music music) {
        if (mListener != null) {
            // In id mode the songForApi argument is null, because mIcyMetadataSearch was cleared
            // before the lookup.
            mListener.onMetadataRetrieverPrepared(music, mIcyMetadataSearch, mMetadataDate);
        }

    }
}
