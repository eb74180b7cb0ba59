/*
 * Resolves a media URL in the background into a Playlist and hands it to the listener on the UI
 * thread. processUrl picks a transport by the URL's protocol, connects, and follows redirects
 * recursively. It then either parses the response as a playlist or stores the URL as a single
 * file, and any exception falls back to the single-file case.
 */
package com.garlano.player.utils;

import android.os.AsyncTask;
import android.util.Log;

import com.garlano.player.playlist.Playlist;
import com.garlano.player.transport.AbsTransport;
import com.garlano.player.transport.TransportFactory;

import java.net.URL;

public class DetermineActionTask extends AsyncTask<String, Void, Void> {

    public interface MusicRetrieverPreparedListener {

        void onMusicRetrieverPrepared(Playlist list);

    }

    private Playlist mList;
    private MusicRetrieverPreparedListener mListener;
    /**
     * The count starts at 0, so up to five redirects are followed. If a sixth redirect is
     * returned, the URL that returned it is stored as a file.
     */
    private static final int MAX_REDIRECTS = 5;

    public DetermineActionTask(MusicRetrieverPreparedListener listener) {
        mListener = listener;
    }

    @Override
    protected Void doInBackground(String... params) {
        // With no URL given, mList stays null and the listener receives null.
        if (params.length > 0) {
            processUrl(params[0]);
        }
        return null;
    }

    private void processUrl(String url) {
        processUrl(url, 0);
    }

    private void processUrl(String url, int redirects) {
        AbsTransport T = null;
        try {
            URL fixedUrl = new URL(url);
            T = TransportFactory.getTransport(fixedUrl.getProtocol());

            T.setURL(fixedUrl);
            T.connect();

            String redirectUrl = T.getRedirectLocation();
            // Each nested call closes its own transport in finally, so the outer transports stay
            // open until the redirect chain returns.
            if (redirectUrl != null && !redirectUrl.isEmpty()) {
                if (redirects < MAX_REDIRECTS) {
                    processUrl(redirectUrl, redirects + 1);
                } else {
                    mList = MusicUtils.storeFile(url);
                }
                return;
            }

            if (T.isPotentialPlaylist()) {
                mList = MusicUtils.getFilesInPlaylist(url, T.getConnection());
            } else {
                mList = MusicUtils.storeFile(url);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mList = MusicUtils.storeFile(url);
        } finally {
            AbsTransport.safeClose(T);
            Log.e(getClass().getName(), "transport closed");
        }
    }

    @Override
    protected void onPostExecute(Void result) {
        // mList is written in doInBackground and read here on the UI thread; AsyncTask makes that
        // write visible to this call.
        this.mListener.onMusicRetrieverPrepared(mList);
    }

}
