// Stand-in for a minified class of the InMobi ad SDK (not served; ad SDKs get plain
// stand-ins): a video player the SDK's media player tells (a) that playback completed.
package com.inmobi.media;

import android.media.MediaPlayer;

public class En {
    public boolean completed;

    public static void a(En player, MediaPlayer mediaPlayer) {
        player.completed = true;
    }
}
