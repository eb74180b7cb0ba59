package com.garlano.ituner.media.player.cast;

import android.content.ComponentName;
import android.content.Context;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.i;
import android.support.v4.media.j;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.mediarouter.app.q;

import com.garlano.ituner.media.service2.MediaService2;
import com.garlano.ituner.media.service2.connection.ConnectionCallbacks;
import com.garlano.ituner.media.service2.connection.ControllerConnection;
import com.garlano.ituner.media.service2.connection.PlaybackListener;
import com.garlano.ituner.media.service2.session.mapping.MediaId;
import com.garlano.ituner.media.service2.session.mapping.MediaIdParser;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A screen's (or service's) connection to the media service MediaService2. connect() binds the
 * media browser (owner); once it is connected, ControllerConnection builds the media controller
 * (streamUrl), registers controllerCallback on it and tells the connection callbacks held in
 * metadataImageUrl. The controller callback hands each playback state and metadata on to the
 * listeners added here. disconnect() (or onStop()) drops the controller and unbinds.
 */
public final class CastManager implements com.garlano.mytunercustomplayer.PlayerControl {
    public final Context context;
    public final j owner;
    public final q controllerCallback;
    /** The media controller (android.support.v4.media.i) while connected, else null. */
    public Object streamUrl;
    /** The connection callbacks (ConnectionCallbacks) told when the controller is ready. */
    public Object metadataImageUrl;
    /** What the cast callbacks report to (a CastCallback), as the screen sets it. */
    public Object callback;
    /** The player's listeners (the LocalRemotePlayer's callback adapter). */
    public Object listeners;
    /** The Cast session side that the media service ends when it is destroyed (the service sets it). */
    public com.garlano.coreprovider.cast.CastManager castManager;
    /** The ad animation interceptor that events pass before they reach the listeners (an io.bidmachine.rendering.internal.animation.b). */
    public Object interceptor;
    /** Run on every playback state or metadata change. */
    public Function0<Unit> delegate;
    /** Told the media id of every new metadata. */
    public Function1<MediaId, Unit> onMediaChangedListener;

    private final List<PlaybackListener> playbackListeners = new ArrayList<>();
    private final List<Function1<MediaId, Unit>> castListeners = new ArrayList<>();
    private Function1<Boolean, Unit> playbackStateListener;

    public CastManager(Context context) {
        this.context = context;
        this.controllerCallback = new ControllerCallback();
        this.owner = new j(context, new ComponentName(context, MediaService2.class), new ControllerConnection(this));
    }

    /** The media controller under its other name. */
    public Object getMediaController() {
        return streamUrl;
    }

    /** The connection callbacks under the names some screens give them. */
    public Object getSessionCallback() {
        return metadataImageUrl;
    }

    public void setSessionCallback(Object callbacks) {
        metadataImageUrl = callbacks;
    }

    public Object getMediaCallbackHost() {
        return metadataImageUrl;
    }

    public void setMediaCallbackHost(Object callbacks) {
        metadataImageUrl = callbacks;
    }

    public void addConnection(PlaybackListener listener) {
        playbackListeners.add(listener);
    }

    public void addCallback(PlaybackListener listener) {
        addConnection(listener);
    }

    public void addCastListener(Function1<MediaId, Unit> listener) {
        castListeners.add(listener);
    }

    public void setPlaybackStateListener(Function1<Boolean, Unit> listener) {
        playbackStateListener = listener;
    }

    public void connect() {
        if (!owner.isConnected()) {
            owner.connect();
        }
    }

    public void disconnect() {
        i controller = (i) streamUrl;
        if (controller != null) {
            controller.controller.unregisterCallback(controllerCallback);
            streamUrl = null;
        }
        owner.disconnect();
        if (metadataImageUrl instanceof ConnectionCallbacks) {
            ((ConnectionCallbacks) metadataImageUrl).onDisconnected();
        }
    }

    public void onStop() {
        disconnect();
    }

    private final class ControllerCallback extends q {
        @Override
        public void onPlaybackStateChanged(PlaybackStateCompat state) {
            if (state == null) {
                return;
            }
            for (PlaybackListener listener : new ArrayList<>(playbackListeners)) {
                listener.onPlaybackStateChanged(state);
            }
            if (playbackStateListener != null) {
                playbackStateListener.invoke(state.getState() == PlaybackStateCompat.STATE_PLAYING);
            }
            if (delegate != null) {
                delegate.invoke();
            }
        }

        @Override
        public void onMetadataChanged(MediaMetadataCompat metadata) {
            for (PlaybackListener listener : new ArrayList<>(playbackListeners)) {
                listener.onMetadataChanged(metadata);
            }
            String id = metadata == null ? null : metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID);
            MediaId mediaId = id == null ? null : MediaIdParser.parse(id);
            if (onMediaChangedListener != null) {
                onMediaChangedListener.invoke(mediaId);
            }
            for (Function1<MediaId, Unit> listener : new ArrayList<>(castListeners)) {
                listener.invoke(mediaId);
            }
            if (delegate != null) {
                delegate.invoke();
            }
        }
    }

    /** Tells each listener of an event type (a function of the event's arguments) the event's arguments. */
    @SuppressWarnings("unchecked")
    public static void dispatchEvent(CastManager manager, List<?> listeners, Object eventType, Object... args) {
        for (Object listener : listeners) {
            ((Function1<Object[], ?>) listener).invoke(args);
        }
    }

    /** The ad renderer's event listeners (functions of an event's arguments), by event. */
    public final java.util.Map<Object, List<Object>> eventListeners = new java.util.HashMap<>();

    /** Tells the listeners of an ad renderer event (the video players' quartiles, progress, mute) its arguments. */
    public void sendEvent(Object event, Object... args) {
        List<Object> listeners = eventListeners.get(event);
        if (listeners != null) {
            dispatchEvent(this, new ArrayList<>(listeners), event, args);
        }
    }

    // The cast player side (LocalRemotePlayer's player type 2): play and pause go to the cast
    // session's remote media client when there is one; the source, the position to start from and
    // the volume are kept here. Starting loads the source on the current session through the
    // coreprovider's load task, reset stops it and the default position seeks to the live edge
    // (CastPlaybackCommand). This host has no cast receiver, so no session is ever current.
    public String sourceUrl;
    public String sourceName;
    public String sourceImageUrl;
    public long startPositionMs = -1L;
    public float volume = 1f;

    private com.google.android.gms.cast.framework.media.RemoteMediaClient remoteClient() {
        return castManager == null ? null : castManager.getRemoteMediaClient();
    }

    private int remoteState() {
        com.google.android.gms.cast.framework.media.RemoteMediaClient client = remoteClient();
        com.google.android.gms.cast.MediaStatus status = client == null ? null : client.getMediaStatus();
        return status == null ? com.google.android.gms.cast.MediaStatus.PLAYER_STATE_UNKNOWN : status.getPlayerState();
    }

    @Override
    public boolean isPlaying() {
        return remoteState() == com.google.android.gms.cast.MediaStatus.PLAYER_STATE_PLAYING;
    }

    @Override
    public boolean isBuffering() {
        return remoteState() == com.google.android.gms.cast.MediaStatus.PLAYER_STATE_BUFFERING;
    }

    @Override
    public long getCurrentPosition() {
        return Math.max(startPositionMs, 0L);
    }

    @Override
    public long getDuration() {
        return -1L;
    }

    @Override
    public void setVolume(float f) {
        volume = f;
    }

    @Override
    public void setSource(String url, String id, String name, String imageUrl) {
        sourceUrl = url;
        sourceName = name;
        sourceImageUrl = imageUrl;
    }

    @Override
    public void play() {
        com.google.android.gms.cast.framework.media.RemoteMediaClient client = remoteClient();
        if (client != null) {
            client.play();
        }
    }

    @Override
    public void pause() {
        com.google.android.gms.cast.framework.media.RemoteMediaClient client = remoteClient();
        if (client != null) {
            client.pause();
        }
    }

    @Override
    public void reset() {
        com.google.android.gms.cast.framework.media.RemoteMediaClient client = remoteClient();
        if (client != null) {
            com.garlano.coreprovider.cast.CastUtils.runOnMainThread(new com.garlano.coreprovider.cast.CastPlaybackCommand(client, castManager));
        }
        sourceUrl = null;
        startPositionMs = -1L;
    }

    @Override
    public void startFrom(long seekPositionMs, boolean autoStart) {
        startPositionMs = seekPositionMs;
        com.google.android.gms.cast.framework.CastSession session = castManager == null || !castManager.castAvailable
                ? null : castManager.castContext.getSessionManager().getCurrentCastSession();
        if (session != null && sourceUrl != null) {
            com.garlano.coreprovider.cast.DataSourceInfo source = new com.garlano.coreprovider.cast.DataSourceInfo(
                    sourceUrl, sourceName == null ? "" : sourceName, "", sourceImageUrl == null ? "" : sourceImageUrl);
            com.garlano.coreprovider.cast.CastUtils.runOnMainThread(
                    new com.garlano.coreprovider.cast.CastLoadMediaTask(castManager, session, source, autoStart, seekPositionMs));
        } else if (autoStart) {
            play();
        }
    }

    @Override
    public void seekTo(long positionMs) {
        startPositionMs = positionMs;
    }

    @Override
    public void seekToDefaultPosition() {
        startPositionMs = -1L;
        com.google.android.gms.cast.framework.media.RemoteMediaClient client = remoteClient();
        if (client != null) {
            com.garlano.coreprovider.cast.CastUtils.runOnMainThread(new com.garlano.coreprovider.cast.CastPlaybackCommand(castManager, client));
        }
    }
}
