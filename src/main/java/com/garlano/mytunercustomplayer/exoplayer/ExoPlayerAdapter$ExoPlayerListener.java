package com.garlano.mytunercustomplayer.exoplayer;

import androidx.annotation.NonNull;

import com.garlano.android.fragment.CallbackAdapter;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.icy.IcyInfo;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * The player events of an ExoPlayerAdapter, handed to its listeners (the adapter's primary and
 * secondary callbacks). The adapter is dropped in onDestroy, after which events are ignored.
 */
public final class ExoPlayerAdapter$ExoPlayerListener implements Player.Listener {
    public ExoPlayerAdapter adapter;

    public ExoPlayerAdapter$ExoPlayerListener(ExoPlayerAdapter adapter) {
        this.adapter = adapter;
    }

    public final void onDestroy() {
        this.adapter = null;
    }

    /** The stream's title (ICY metadata) becomes the adapter's source tag and goes to its listeners. */
    @Override
    public void onMetadata(@NonNull Metadata metadata) {
        ExoPlayerAdapter adapter = this.adapter;
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < metadata.length(); i++) {
            Metadata.Entry entry = metadata.get(i);
            if (entry instanceof IcyInfo && ((IcyInfo) entry).title != null) {
                adapter.sourceTag = ((IcyInfo) entry).title;
                for (CallbackAdapter listener : listeners(adapter)) {
                    listener.onStreamTitleChanged2(adapter.sourceTag);
                }
            }
        }
    }

    /**
     * Buffering and ready end or start buffering; the first ready state after startFrom (while
     * seekToDefault is raised) is the prepared stream; the end of the stream is its completion.
     */
    @Override
    public void onPlaybackStateChanged(int playbackState) {
        ExoPlayerAdapter adapter = this.adapter;
        if (adapter == null) {
            return;
        }
        if (playbackState != Player.STATE_READY && playbackState != Player.STATE_BUFFERING) {
            adapter.sourceTag = "";
        }
        switch (playbackState) {
            case Player.STATE_IDLE:
                adapter.seekToDefault = false;
                break;
            case Player.STATE_BUFFERING:
                for (CallbackAdapter listener : listeners(adapter)) {
                    listener.onBufferingChanged2(true);
                }
                break;
            case Player.STATE_READY:
                boolean prepared = adapter.seekToDefault;
                adapter.seekToDefault = false;
                for (CallbackAdapter listener : listeners(adapter)) {
                    if (prepared) {
                        listener.onPrepared2();
                    }
                    listener.onBufferingChanged2(false);
                }
                break;
            case Player.STATE_ENDED:
                adapter.seekToDefault = false;
                for (CallbackAdapter listener : listeners(adapter)) {
                    listener.onCompletion2();
                }
                break;
            default:
                break;
        }
    }

    /** A play or pause that the user asked for while the stream is ready. */
    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        ExoPlayerAdapter adapter = this.adapter;
        if (adapter == null || reason != Player.PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST) {
            return;
        }
        if (adapter.player.getPlaybackState() == Player.STATE_READY) {
            for (CallbackAdapter listener : listeners(adapter)) {
                listener.onPlayPauseChanged2();
            }
        }
    }

    @Override
    public void onPlayerError(@NonNull PlaybackException error) {
        FirebaseCrashlytics.getInstance().log("onPlayerError() => " + error.getErrorCodeName());
    }

    private static CallbackAdapter[] listeners(ExoPlayerAdapter adapter) {
        if (adapter.primaryListener == null) {
            return adapter.secondaryListener == null ? new CallbackAdapter[0] : new CallbackAdapter[] {adapter.secondaryListener};
        }
        if (adapter.secondaryListener == null || adapter.secondaryListener == adapter.primaryListener) {
            return new CallbackAdapter[] {adapter.primaryListener};
        }
        return new CallbackAdapter[] {adapter.primaryListener, adapter.secondaryListener};
    }
}
