/*
 * Loads a Podcast by id from API.sPodcastCache on a background thread. The result, which may be
 * null, is then handed to the listener on the UI thread.
 */
package com.garlano.mytuner.dataprovider.api;

import android.os.AsyncTask;

import com.garlano.mytuner.dataprovider.db.greendao.DaoSession;
import com.garlano.mytuner.dataprovider.db.objects.Podcast;

import java.util.concurrent.ExecutionException;

public class GetPodcastInfoTask extends AsyncTask<Long, Void, Podcast> {

    public interface PodcastRetrieverPreparedListener {
        void onPodcastRetrieverPrepared(Podcast podcast);
    }

    private final DaoSession mDaoSession;
    private final PodcastRetrieverPreparedListener mListener;

    public GetPodcastInfoTask(DaoSession daoSession, PodcastRetrieverPreparedListener listener) {
        this.mDaoSession = daoSession;
        this.mListener = listener;
    }

    @Override
    protected Podcast doInBackground(Long... params) {
        try {
            // Only the first id is used. Calling execute with no arguments makes params empty, and
            // this line throws ArrayIndexOutOfBoundsException.
            return API.sPodcastCache.get(params[0]);
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(Podcast podcast) {
        // podcast is null when the cache lookup threw an ExecutionException, so the listener has
        // to handle null.
        if (mListener != null) {
            mListener.onPodcastRetrieverPrepared(podcast);
        }

    }
}
