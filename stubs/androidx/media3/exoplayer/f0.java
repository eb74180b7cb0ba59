// Minified media3 name androidx.media3.exoplayer.f0 (ExoPlayer, media3 not served): the player the
// builder q makes, handing each call on to ExoPlayer 2's player (a_3), t its analytics collector;
// v0 seeks to a position of an item; f1 checks the call is on the player's application thread.
package androidx.media3.exoplayer;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.MediaSource;

import java.util.List;

public final class f0 {
    public final ExoPlayer a_3;
    /** The player's analytics collector, told of renderer events. */
    public final com.google.android.exoplayer2.analytics.AnalyticsCollector t;
    /** The video (X) and audio (Y) formats last handed to the renderers. */
    public androidx.media3.common.p_2 X;
    public androidx.media3.common.p_2 Y;

    public f0(ExoPlayer player) {
        this.a_3 = player;
        this.t = player.getAnalyticsCollector();
    }

    public int getRendererCount() {
        return a_3.getRendererCount();
    }

    public int getRendererType(int index) {
        return a_3.getRendererType(index);
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        a_3.setPlayWhenReady(playWhenReady);
    }

    public boolean getPlayWhenReady() {
        return a_3.getPlayWhenReady();
    }

    public void addListener(Player.Listener listener) {
        a_3.addListener(listener);
    }

    public void removeListener(Player.Listener listener) {
        a_3.removeListener(listener);
    }

    public void setMediaSources(List<MediaSource> mediaSources, boolean resetPosition) {
        a_3.setMediaSources(mediaSources, resetPosition);
    }

    public void prepare() {
        a_3.prepare();
    }

    public void seekToDefaultPosition() {
        a_3.seekToDefaultPosition();
    }

    public void v0(long positionMs, int mediaItemIndex, boolean isRepeatingCurrentItem) {
        a_3.seekTo(mediaItemIndex, positionMs);
    }

    public int getCurrentMediaItemIndex() {
        return a_3.getCurrentMediaItemIndex();
    }

    public int getPlaybackState() {
        return a_3.getPlaybackState();
    }

    public long getCurrentPosition() {
        return a_3.getCurrentPosition();
    }

    public long getDuration() {
        return a_3.getDuration();
    }

    public int getAudioSessionId() {
        return a_3.getAudioSessionId();
    }

    public void setVolume(float volume) {
        a_3.setVolume(volume);
    }

    public void stop() {
        a_3.stop();
    }

    public void clearMediaItems() {
        a_3.clearMediaItems();
    }

    public void release() {
        a_3.release();
    }

    public void f1() {
        if (android.os.Looper.myLooper() != a_3.getApplicationLooper()) {
            throw new IllegalStateException("Player is accessed on the wrong thread.");
        }
    }
}
