// Stand-in for a minified class of the Vungle ad SDK (not served; ad SDKs get plain
// stand-ins): the ad's video view, told (b) that its media player completed.
package com.vungle.ads.internal.ui.view;

import android.media.MediaPlayer;

public class d {
    public boolean completed;

    public static void b(d player, MediaPlayer mediaPlayer) {
        player.completed = true;
    }
}
