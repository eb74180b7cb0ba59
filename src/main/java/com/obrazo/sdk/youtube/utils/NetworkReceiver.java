package com.obrazo.sdk.youtube.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Written from its caller (the short-form video player view): hears the connectivity broadcast and
 * tells its listener to play again when a network is connected and to pause when none is.
 */
public class NetworkReceiver extends BroadcastReceiver {

    public interface NetworkListener {
        void playVideo2();

        void pauseVideo2();
    }

    public final NetworkListener listener;

    public NetworkReceiver(NetworkListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info != null && info.isConnected()) {
            listener.playVideo2();
        } else {
            listener.pauseVideo2();
        }
    }
}
