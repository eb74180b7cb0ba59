// Stand-in for the Cast media client (play-services-cast-framework, not served here). There is no
// receiver device: each command (load, seek, stop) is taken at once and answered with a success
// status, and the status is the one a receiver would report: loaded media plays (or waits paused
// without autoplay), play and pause act only on loaded media, stop leaves the receiver idle.
package com.google.android.gms.cast.framework.media;

import com.google.android.gms.cast.Cast;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadOptions;
import com.google.android.gms.cast.MediaSeekOptions;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class RemoteMediaClient implements Cast.MessageReceivedCallback {
    /** The namespace of the Cast media channel. */
    public static final String NAMESPACE = "urn:x-cast:com.google.cast.media";

    /** Told when the receiver's status changes. */
    public abstract static class Callback {
        public void onStatusUpdated() {
        }
    }

    /** The answer to one command. */
    public interface MediaChannelResult extends Result {
    }

    private final List<Callback> callbacks = new ArrayList<>();
    private MediaInfo media;
    private MediaStatus status;

    /** Null until media was loaded. */
    public MediaStatus getMediaStatus() {
        return status;
    }

    public void play() {
        setState(MediaStatus.PLAYER_STATE_PLAYING);
    }

    public void pause() {
        setState(MediaStatus.PLAYER_STATE_PAUSED);
    }

    public PendingResult<MediaChannelResult> stop() {
        setState(MediaStatus.PLAYER_STATE_IDLE);
        media = null;
        return answered();
    }

    public PendingResult<MediaChannelResult> load(MediaInfo mediaInfo, MediaLoadOptions options) {
        media = mediaInfo;
        setState(options.getAutoplay() ? MediaStatus.PLAYER_STATE_PLAYING : MediaStatus.PLAYER_STATE_PAUSED);
        return answered();
    }

    public PendingResult<MediaChannelResult> seek(MediaSeekOptions options) {
        return answered();
    }

    public void registerCallback(Callback callback) {
        callbacks.add(callback);
    }

    public void unregisterCallback(Callback callback) {
        callbacks.remove(callback);
    }

    public String getNamespace() {
        return NAMESPACE;
    }

    /** No receiver, so no stream position. */
    public long getApproximateStreamPosition() {
        return 0;
    }

    public long getStreamDuration() {
        return 0;
    }

    private void setState(int playerState) {
        if (media == null) {
            return;
        }
        status = new MediaStatus(playerState, MediaStatus.IDLE_REASON_NONE);
        for (Callback callback : new ArrayList<>(callbacks)) {
            callback.onStatusUpdated();
        }
    }

    private static PendingResult<MediaChannelResult> answered() {
        return new Answered(() -> Status.RESULT_SUCCESS);
    }

    /** A result that is there at once: a callback set on it is told right away. */
    private static final class Answered extends PendingResult<MediaChannelResult> {
        private final MediaChannelResult result;

        Answered(MediaChannelResult result) {
            this.result = result;
        }

        @Override
        public MediaChannelResult await() {
            return result;
        }

        @Override
        public MediaChannelResult await(long time, TimeUnit unit) {
            return result;
        }

        @Override
        public void cancel() {
        }

        @Override
        public boolean isCanceled() {
            return false;
        }

        @Override
        public void setResultCallback(ResultCallback<? super MediaChannelResult> callback) {
            callback.onResult(result);
        }

        @Override
        public void setResultCallback(ResultCallback<? super MediaChannelResult> callback, long time, TimeUnit unit) {
            callback.onResult(result);
        }
    }
}
