/*
 * A Runnable that does one of three jobs, chosen by actionId, using generic fields whose meaning
 * depends on that action. Action 0 loads a stream on a Cast receiver. It marks the manager's load
 * as pending, detaches the manager's client callback and stops current playback. It then builds
 * metadata and load options from a DataSourceInfo, reattaches the callback and sends the load,
 * with a CastLoadCallback to handle the result. The other actions pass their stored values on to
 * M0.a, with the subject given as a View or as an Activity.
 */
package com.garlano.coreprovider.cast;

import android.app.Activity;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadOptions;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.images.WebImage;
import com.inmobi.media.M0;
import com.inmobi.media.hi;

import java.io.IOException;

public final class CastLoadMediaTask implements Runnable {
    public final int actionId;
    public final Object owner;
    public final Object subject;
    public final Object extra;
    public final boolean flag;
    public final long timeValue;

    /**
     * This constructor is for the M0 actions: 1 passes the subject on as a View, and any value
     * other than 0 or 1 passes it as an Activity.
     */
    public CastLoadMediaTask(M0 m0, KeyEvent.Callback callback, long timeValue, boolean flag, hi hiVar, int actionId) {
        this.actionId = actionId;
        this.owner = m0;
        this.subject = callback;
        this.timeValue = timeValue;
        this.flag = flag;
        this.extra = hiVar;
    }

    /**
     * This constructor always sets action 0. A negative position means no start position is set.
     */
    public CastLoadMediaTask(CastManager castManager, CastSession castSession, DataSourceInfo dataSourceInfo, boolean autoplay, long position) {
        this.actionId = 0;
        this.owner = castManager;
        this.subject = castSession;
        this.extra = dataSourceInfo;
        this.flag = autoplay;
        this.timeValue = position;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.actionId) {
            case 0:
                CastManager castManager = (CastManager) this.owner;
                CastSession currentCastSession = (CastSession) this.subject;
                DataSourceInfo dataSource = (DataSourceInfo) this.extra;
                boolean autoplay = this.flag;
                long position = this.timeValue;
                // Set before the load so that PAUSED updates during the switch are ignored.
                // CastLoadCallback clears it when the load's result arrives.
                castManager.pendingLoad = true;
                RemoteMediaClient.Callback callback = castManager.callback;
                RemoteMediaClient remoteMediaClient = currentCastSession.getRemoteMediaClient();
                if (remoteMediaClient != null) {
                    // The manager's callback is detached before stop() and attached again just
                    // before the load, so it is not listening while the old media stops.
                    remoteMediaClient.unregisterCallback(callback);
                    remoteMediaClient.stop();
                }
                // Type 3 is MediaMetadata.MEDIA_TYPE_MUSIC_TRACK, which matches the title and
                // artist keys set below.
                MediaMetadata mediaMetadata = new MediaMetadata(3);
                mediaMetadata.putString(MediaMetadata.KEY_TITLE, dataSource.title);
                mediaMetadata.putString(MediaMetadata.KEY_ARTIST, dataSource.subtitle);
                // Uri.parse needs a non-null imageUrl, because a null value throws
                // NullPointerException here.
                mediaMetadata.addImage(new WebImage(Uri.parse(dataSource.imageUrl)));
                String streamUrl = dataSource.streamUrl;
                timber.log.c logger = timber.log.e.a;
                "Mime type: ".concat(CastUtils.getMimeType(streamUrl));
                logger.getClass();
                // CastUtils works out the content type from the stream URL. Stream type 2 is
                // MediaInfo.STREAM_TYPE_LIVE.
                MediaInfo mediaInfo = new MediaInfo.Builder(streamUrl).setContentType(CastUtils.getMimeType(streamUrl)).setStreamType(2).setMetadata(mediaMetadata).build();
                MediaLoadOptions.Builder builder = new MediaLoadOptions.Builder().setAutoplay(autoplay);
                // Zero is a valid start position. For example, -1 skips setPlayPosition, while 0
                // starts from the beginning.
                if (position >= 0) {
                    builder.setPlayPosition(position);
                }
                MediaLoadOptions loadOptions = builder.build();
                if (remoteMediaClient != null) {
                    try {
                        remoteMediaClient.registerCallback(callback);
                        // Registers the client for messages on its own namespace in this session
                        // before the load is sent.
                        currentCastSession.setMessageReceivedCallbacks(remoteMediaClient.getNamespace(), remoteMediaClient);
                        // Returns right after sending. The outcome arrives later in
                        // CastLoadCallback, which clears pendingLoad.
                        remoteMediaClient.load(mediaInfo, loadOptions).setResultCallback(new CastLoadCallback(castManager, loadOptions, remoteMediaClient));
                        return;
                    } catch (IllegalArgumentException exception) {
                        timber.log.e.a.getClass();
                        castManager.pendingLoad = false;
                        return;
                    } catch (IOException exception) {
                        timber.log.e.a.getClass();
                        castManager.pendingLoad = false;
                        return;
                    } catch (IllegalStateException exception) {
                        timber.log.e.a.getClass();
                        castManager.pendingLoad = false;
                        return;
                    } catch (SecurityException exception) {
                        timber.log.e.a.getClass();
                        castManager.pendingLoad = false;
                        return;
                    }
                }
                // Reached only when the session returned no remote media client.
                throw new RuntimeException("Remote media client can't be null here");
            case 1:
                // The subject must be a View here, otherwise the cast throws ClassCastException.
                M0.a((M0) this.owner, (View) this.subject, this.timeValue, this.flag, (hi) this.extra);
                return;
            default:
                // Any actionId other than 0 or 1 lands here, and the subject must then be an
                // Activity.
                M0.a((M0) this.owner, (Activity) this.subject, this.timeValue, this.flag, (hi) this.extra);
                return;
        }
    }
}
