// Stand-in for the Smaato SDK's system media player (not served; ad SDKs get plain
// stand-ins): e is told that the media player completed.
package com.smaato.sdk.video.vast.vastplayer.system;

import android.media.MediaPlayer;

public class SystemMediaPlayer {
    public boolean completed;

    public static void e(SystemMediaPlayer player, MediaPlayer mediaPlayer) {
        player.completed = true;
    }
}
