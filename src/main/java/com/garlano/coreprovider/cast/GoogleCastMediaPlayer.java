/*
 * Wraps the Cast SDK's RemoteMediaClient in a player-style API that reports progress through one
 * MediaPlayerListener. On creation it tries on the main thread to obtain the shared CastContext,
 * repeating every five seconds for up to thirty seconds. Until that succeeds, the getters return
 * defaults and the commands do nothing. setDataSource stops the current item, builds MediaInfo and
 * load options, loads them, and registers a status callback that turns receiver player states into
 * listener calls. The isPreparing flag is shared by the load path, the default-position seek and
 * that callback, and observeConnectionStatus exposes session-manager events as ConnectionStatus
 * values.
 */
package com.garlano.coreprovider.cast;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlano.coreprovider.GooglePlayServices;
import com.google.android.gms.cast.CastStatusCodes;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadOptions;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaSeekOptions;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.cast.framework.media.RemoteMediaClient.MediaChannelResult;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.images.WebImage;
import com.google.android.gms.dynamite.DynamiteModule;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposables;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public class GoogleCastMediaPlayer {

    /**
     * Stays null until initCastContext succeeds. getCastSession and endCurrentSession guard it
     * with isInitialized, while subscribeConnectionStatus checks it for null directly.
     */
    @Nullable private CastContext castContext;
    @NonNull
    private final Context applicationContext;
    @NonNull
    private final CompositeDisposable rxDisposable;

    /**
     * Holds only one listener, which setMediaListener replaces. Every notification site checks for
     * null, so with no listener set, events are dropped.
     */
    @Nullable private MediaPlayerListener mListener;

    /**
     * Registered in startChromecast and removed in reset and startDataSource. IDLE and UNKNOWN
     * both clear isPreparing. IDLE is then passed to processIdleReason, PLAYING notifies, and
     * PAUSED notifies only outside a load. BUFFERING and LOADING match no case and produce no
     * call.
     */
    private final RemoteMediaClient.Callback mOnStatusUpdatedListener = new RemoteMediaClient.Callback() {
        @Override
        public void onStatusUpdated() {
            RemoteMediaClient remoteClient = getRemoteMediaClient();

            // The client is fetched again through the current session on each update, so once the
            // session is gone the update is ignored.
            if (mListener == null || remoteClient == null || remoteClient.getMediaStatus() == null) {
                return;
            }

            MediaStatus status = remoteClient.getMediaStatus();
            statusCodeToString(status);

            switch (status.getPlayerState()) {
                case MediaStatus.PLAYER_STATE_IDLE:
                    isPreparing = false;
                    processIdleReason(status);
                    break;
                case MediaStatus.PLAYER_STATE_PLAYING:
                    if (mListener != null) {
                        mListener.onPlayPauseChanged();
                    }
                    break;
                case MediaStatus.PLAYER_STATE_PAUSED:

                    if (!isPreparing) {
                        if (mListener != null) {
                            mListener.onPlayPauseChanged();
                        }
                    }

                    break;
                case MediaStatus.PLAYER_STATE_UNKNOWN:
                    isPreparing = false;
                    break;
            }
        }
    };

    /**
     * Set only by initCastContext; getCastSession and release rely on it before touching
     * castContext.
     */
    private boolean isInitialized;
    /**
     * True on repeated init attempts while still uninitialized; it changes which failures
     * initCastContext records as exceptions.
     */
    private boolean isRetryingInit;
    private boolean isPreparing;

    public interface MediaPlayerListener {
        void onPrepared();
        void onError(int what, int extra);
        void onBufferingChanged(boolean buffering);
        void onPlayPauseChanged();
        void onSeekComplete();
        void onCompletion();
    }

    /**
     * Immutable holder. imageUrl goes through Uri.parse into the metadata image, and streamUrl
     * becomes the MediaInfo content id and the input for MIME guessing.
     */
    public static class DataSourceInfo {

        private final String streamUrl;
        private final String title;
        private final String subtitle;
        private final String imageUrl;

        public DataSourceInfo(String streamUrl, String title, String subtitle, String imageUrl) {
            this.streamUrl = streamUrl;
            this.title = title;
            this.subtitle = subtitle;
            this.imageUrl = imageUrl;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getStreamUrl() {
            return streamUrl;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * Only the application context is kept. Initialization is scheduled on the main thread, so
     * castContext may still be null when the constructor returns.
     */
    public GoogleCastMediaPlayer(@NonNull Context app) {
        applicationContext = app.getApplicationContext();

        isRetryingInit = false;
        isInitialized = false;
        isPreparing = false;

        rxDisposable = new CompositeDisposable();

        rxInitCastContext();
    }

    /**
     * getSharedInstance can throw, and when it does the Play services availability result is
     * logged to Crashlytics. On the first attempt every exception is recorded. On retries, an
     * exception whose cause is a DynamiteModule.LoadingException is only logged, not recorded.
     */
    private void initCastContext() {
        try {
            castContext = CastContext.getSharedInstance(applicationContext);

            isInitialized = true;
        }
        catch (Exception e) {
           isInitialized = false;
            // The availability lookup has its own try block so that a failure there cannot escape
            // the outer catch and skip the exception reporting below.
            try {
                int currentAvailability = GooglePlayServices.getAvailabilityResult(applicationContext);
                FirebaseCrashlytics.getInstance().log("Play services current availability for cast is " + currentAvailability);
            }
            catch (Throwable t) {
                FirebaseCrashlytics.getInstance().log("Could not retrieve play services availability for cast error");
            }
            // on retries, Dynamite module loading failures are not reported
            if (isRetryingInit) {
                if (!(e.getCause() instanceof DynamiteModule.LoadingException)) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
            else {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }

    public void setMediaListener(@Nullable MediaPlayerListener l) {
        mListener = l;
    }

    /**
     * Returns null before initialization or when no Cast session is currently connected.
     */
    @Nullable
    private CastSession getCastSession() {
        CastSession castSession = null;
        if (isInitialized) {
            SessionManager sessionMgr = castContext.getSessionManager();
            castSession = sessionMgr.getCurrentCastSession();
        }

        return castSession;
    }

    @Nullable
    private RemoteMediaClient getRemoteMediaClient() {
        RemoteMediaClient remoteMediaClient = null;
        CastSession castSession = getCastSession();

        if (castSession != null) {
            remoteMediaClient = castSession.getRemoteMediaClient();
        }

        return remoteMediaClient;
    }

    /**
     * True only for the BUFFERING and LOADING player states; false when there is no client or no
     * media status yet.
     */
    public boolean isBuffering() {
        boolean result = false;
        RemoteMediaClient remoteMediaClient = getRemoteMediaClient();
        if (remoteMediaClient == null) {
            return result;
        }

        MediaStatus mediaStatus = remoteMediaClient.getMediaStatus();
        if (mediaStatus == null) {
            return result;
        }

        int status = mediaStatus.getPlayerState();
        result = status == MediaStatus.PLAYER_STATE_BUFFERING || status == MediaStatus.PLAYER_STATE_LOADING;

        return result;
    }

    /**
     * BUFFERING and LOADING count as playing, so whenever isBuffering is true this is true as
     * well; PAUSED and IDLE give false.
     */
    public boolean isPlaying() {
        boolean result = false;

        RemoteMediaClient remoteMediaClient = getRemoteMediaClient();
        if (remoteMediaClient == null) {
            return result;
        }

        MediaStatus mediaStatus = remoteMediaClient.getMediaStatus();
        if (mediaStatus == null) {
            return result;
        }

        int status = mediaStatus.getPlayerState();
        result = status == MediaStatus.PLAYER_STATE_PLAYING || status == MediaStatus.PLAYER_STATE_BUFFERING || status == MediaStatus.PLAYER_STATE_LOADING;

        return result;
    }

    /**
     * The client is captured now and play is posted to the main looper, so the command runs later
     * against that captured client.
     */
    public void start() {
        final RemoteMediaClient remoteMediaClient = getRemoteMediaClient();

        if (remoteMediaClient != null) {
            runOnMainThread(() -> {
                // play
                remoteMediaClient.play();
            });
        }
    }

    public void pause() {
        final RemoteMediaClient remoteMediaClient = getRemoteMediaClient();

        if (remoteMediaClient != null) {
            runOnMainThread(() -> {
                // pause
                remoteMediaClient.pause();
            });
        }
    }

    /**
     * The callback is unregistered before stop, so status updates after this point, such as the
     * resulting idle state, do not reach the listener.
     */
    public void reset() {
        final RemoteMediaClient remoteMediaClient = getRemoteMediaClient();

        if (remoteMediaClient != null) {
            runOnMainThread(() -> {
                remoteMediaClient.unregisterCallback(mOnStatusUpdatedListener);
                remoteMediaClient.stop();
            });
        }
    }

    /**
     * clear disposes any pending init retries but leaves the composite usable. When initialized,
     * the session is ended with casting stopped on the receiver.
     */
    public void release() {
        rxDisposable.clear();

        if (!isInitialized) {
            return;
        }

        runOnMainThread(this::endCurrentSession);
    }

    public void seekTo(final long timeMs) {
        final RemoteMediaClient remoteMediaClient = getRemoteMediaClient();

        if (remoteMediaClient != null) {
            runOnMainThread(() -> seekToPosition(timeMs, remoteMediaClient));
        }
    }

    /**
     * RESUME_STATE_UNCHANGED keeps the current play or pause state. onSeekComplete is sent only
     * for a successful result; a failed seek produces no listener call.
     */
    private void seekToPosition(long timeMs, RemoteMediaClient remoteMediaClient) {
        PendingResult<MediaChannelResult> result = remoteMediaClient.seek(new MediaSeekOptions.Builder()
                .setPosition(timeMs)
                .setResumeState(MediaSeekOptions.RESUME_STATE_UNCHANGED)
                .setCustomData(null)
                .build());

        result.setResultCallback(mediaChannelResult -> {
            final Status status = mediaChannelResult.getStatus();

            if (status.isSuccess()) {
                if (mListener != null) {
                    mListener.onSeekComplete();
                }
            }
        });
    }

    /**
     * Seeks to the infinite position (the live edge) and sets isPreparing first, so PAUSED updates
     * during the seek are not forwarded. A failed seek leaves the flag set until an IDLE or
     * UNKNOWN status clears it.
     */
    public void seekToDefaultPosition() {
        final RemoteMediaClient remoteMediaClient = getRemoteMediaClient();

        if (remoteMediaClient != null) {
            runOnMainThread(() -> {
                isPreparing = true;
                PendingResult<MediaChannelResult> result = remoteMediaClient.seek(new MediaSeekOptions.Builder()
                        .setIsSeekToInfinite(true)
                        .setResumeState(MediaSeekOptions.RESUME_STATE_UNCHANGED)
                        .setCustomData(null)
                        .build());

                result.setResultCallback(mediaChannelResult -> {
                    final Status status = mediaChannelResult.getStatus();

                    if (status.isSuccess()) {
                        isPreparing = false;
                    }
                });
            });
        }
    }

    /**
     * Returns -1 without a client; otherwise it returns the client's approximate position in
     * milliseconds.
     */
    public long getCurrentPosition() {
        long result = -1;
        RemoteMediaClient remoteMediaClient = getRemoteMediaClient();

        if (remoteMediaClient != null) {
            result = remoteMediaClient.getApproximateStreamPosition();
        }

        return result;
    }

    /**
     * Returns -1 without a client; otherwise it returns the client's stream duration.
     */
    public long getDuration() {
        long result = -1;
        RemoteMediaClient remoteMediaClient = getRemoteMediaClient();

        if (remoteMediaClient != null) {
            result = remoteMediaClient.getStreamDuration();
        }

        return result;
    }

    /**
     * Without a session, onError(0, 0) is delivered synchronously on the caller's thread.
     * Otherwise the session captured here is used by the posted load.
     */
    public void setDataSource(@NonNull final DataSourceInfo dataSourceInfo, final boolean autoPlay, final long startPosition) {
        final CastSession castSession = getCastSession();

        if (castSession == null) {
            if (mListener != null) {
                mListener.onError(0,0);
            }
            return;
        }

        runOnMainThread(() -> startDataSource(castSession, dataSourceInfo, autoPlay, startPosition));
    }

    /**
     * isPreparing stays true until the load's result arrives, the load cannot be started, or the
     * receiver goes idle or unknown. While
     * it is set, PAUSED updates are not forwarded as play/pause changes.
     */
    private void startDataSource(CastSession castSession, DataSourceInfo dataSourceInfo, boolean autoPlay, long startPosition) {
        isPreparing = true;
        RemoteMediaClient remoteMediaClient = castSession.getRemoteMediaClient();

        if (remoteMediaClient != null) {
            // Removing the callback before stop keeps the old item's stop updates from reaching
            // the listener. It also prevents a second registration when startChromecast registers
            // it again.
            remoteMediaClient.unregisterCallback(mOnStatusUpdatedListener);
            remoteMediaClient.stop();
        }

        // The live flag is passed as true, so every item is loaded with STREAM_TYPE_LIVE.
        MediaInfo mediaInfo = buildMediaInfo(dataSourceInfo, true);
        MediaLoadOptions loadOptions = buildMediaLoadOptions(autoPlay, startPosition);

        startChromecast(castSession, remoteMediaClient, mediaInfo, loadOptions);
    }

    /**
     * remoteMediaClient is used without a null check, so this relies on the session having a
     * client. Any of the caught exceptions ends the call and the listener gets onError(0, 0).
     */
    private void startChromecast(CastSession castSession, RemoteMediaClient remoteMediaClient, MediaInfo mediaInfo, MediaLoadOptions loadOptions) {
        // registering the message callbacks can throw; such failures are reported as an error
        try {
            // The status callback is attached before load so updates produced by loading are seen.
            // The client is also set as the message receiver for its namespace on this session.
            remoteMediaClient.registerCallback(mOnStatusUpdatedListener);
            castSession.setMessageReceivedCallbacks(remoteMediaClient.getNamespace(), remoteMediaClient);

            PendingResult<RemoteMediaClient.MediaChannelResult> result = remoteMediaClient.load(mediaInfo, loadOptions);
            // On success, the flag clears and onPrepared is sent before onPlayPauseChanged. When
            // autoplay was requested, play is also called explicitly. On failure, the SDK status
            // code goes to onError as the first argument.
            result.setResultCallback(mediaChannelResult -> {

                final Status status = mediaChannelResult.getStatus();
                if (status.isSuccess()) {
                    isPreparing = false;
                    if (mListener != null) {
                        mListener.onPrepared();
                        mListener.onPlayPauseChanged();
                    }

                    if (loadOptions.getAutoplay()) {
                        remoteMediaClient.play();
                    }
                } else {
                    int statusCode = status.getStatusCode();
                    isPreparing = false;

                    if (mListener != null) {
                        mListener.onError(statusCode, 0);
                    }
                }
            });
        }
        catch (IllegalArgumentException | IOException | IllegalStateException | SecurityException e) {
            isPreparing = false;
            if (mListener != null) {
                mListener.onError(0, 0);
            }
        }
    }

    /**
     * The metadata is of music-track type, with the subtitle stored under KEY_ARTIST and a single
     * image. The content type comes from guessMimeTypeFromStream.
     */
    private static MediaInfo buildMediaInfo(DataSourceInfo dataSourceInfo, boolean isLiveStream) {
        final String title = dataSourceInfo.getTitle();
        String subtitle = dataSourceInfo.getSubtitle();
        Uri imageUrl = Uri.parse(dataSourceInfo.getImageUrl());

        MediaMetadata movieMetadata =
                new MediaMetadata(MediaMetadata.MEDIA_TYPE_MUSIC_TRACK);
        movieMetadata.putString(MediaMetadata.KEY_TITLE, title);
        movieMetadata.putString(MediaMetadata.KEY_ARTIST, subtitle);
        movieMetadata.addImage(new WebImage(imageUrl));

        String url = dataSourceInfo.getStreamUrl();
        String contentType = guessMimeTypeFromStream(url);

        return new MediaInfo.Builder(url)
                .setContentType(contentType)
                .setStreamType(isLiveStream ? MediaInfo.STREAM_TYPE_LIVE : MediaInfo.STREAM_TYPE_BUFFERED)
                .setMetadata(movieMetadata)
                .build();
    }

    /**
     * A negative position means no start position is set. For example, -1 leaves the receiver's
     * default, while 15000 asks the receiver to start 15000 ms in; 0 is set explicitly.
     */
    private static MediaLoadOptions buildMediaLoadOptions(boolean autoPlay, long position) {

        MediaLoadOptions.Builder builder = new MediaLoadOptions.Builder()
                .setAutoplay(autoPlay);

        if (position >= 0) {
            builder.setPlayPosition(position);
        }

        return builder.build();
    }

    /**
     * The query is removed before the suffix checks are applied in order; audio/wav is returned
     * when none match. For example, "path/stream.m3u8?token=abc" becomes "path/stream.m3u8" and
     * maps to the HLS type.
     */
    private static String guessMimeTypeFromStream(@NonNull String streamUrl) {

        String contentType="audio/wav";
        String shortContentType = Uri.parse(streamUrl).buildUpon().clearQuery().toString();

        if (shortContentType.endsWith(".mpd"))
            contentType="application/dash+xml";
        else if (shortContentType.endsWith(".m3u8"))
            contentType="application/vnd.apple.mpegurl";
        else if (Pattern.matches(".*\\.ism(l)?(/manifest(\\(.+\\))?)?", shortContentType))
            contentType="application/vnd.ms-sstr+xml";
        else if (shortContentType.endsWith(".mp3"))
            contentType="audio/mp3";
        else if (shortContentType.endsWith(".aac"))
            contentType="audio/mp4";

        return contentType;
    }

    /**
     * Passing true also stops casting on the receiver. onSessionResumeFailed calls this directly
     * rather than through runOnMainThread.
     */
    private void endCurrentSession() {
        if (!isInitialized) {
            return;
        }

        SessionManager sessionMgr = castContext.getSessionManager();
        sessionMgr.endCurrentSession(true);
    }

    /**
     * Posting defers the runnable even when the caller is already on the main thread, so commands
     * run later in the order they were posted.
     */
    private void runOnMainThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private static final long INIT_CAST_RETRY_DELAY_SECONDS = 5;
    /**
     * Attempts are abandoned once 30,000 ms have passed since rxInitCastContext was called.
     */
    private static final long INIT_CAST_CANCEL_IF_OLDER_THAN_MILLIS = 30 * 1000;

    /**
     * Each completion waits five seconds before flatMap decides whether to resubscribe, so even a
     * successful first attempt ends the chain only after that delay. For example, attempts run at
     * about 0, 5, 10, 15, 20 and 25 s; the check after the sixth attempt sees at least 30,000 ms
     * elapsed and stops.
     */
    private void rxInitCastContext() {

        final long currTime = System.currentTimeMillis();

        // repeat the init after a delay until it succeeds or the time limit is reached
        rxDisposable.add(Completable.fromAction(this::initCastContext)
                .subscribeOn(AndroidSchedulers.mainThread())
                .repeatWhen(completions -> completions
                        .delay(INIT_CAST_RETRY_DELAY_SECONDS, TimeUnit.SECONDS)
                        .flatMap(tick -> {
                            // Set before the time check, so the next initCastContext call treats
                            // failures as retries. It is reset once time runs out.
                            isRetryingInit = !isInitialized; // retry if it's not initialized yet

                            long elapsed = System.currentTimeMillis() - currTime;
                            if (elapsed >= INIT_CAST_CANCEL_IF_OLDER_THAN_MILLIS) {
                                isRetryingInit = false;
                                return Flowable.empty();
                            }

                            if (isInitialized) {
                                return Flowable.empty();
                            } else {
                                return Flowable.just(tick);
                            }
                        }, false, Flowable.bufferSize(), Flowable.bufferSize()))
                .subscribe());
    }

    // <editor-fold desc="SessionListener">

    public enum ConnectionStatus {
        NOT_CONNECTED,
        CONNECTING,
        CONNECTED,
        DISCONNECTING
    }

    /**
     * A non-static inner class, so a failed resume can call endCurrentSession on the outer player.
     * Each SDK session event is turned into a ConnectionStatus pushed to the emitter that belongs
     * to one subscription.
     */
    public class SessionListener implements SessionManagerListener<CastSession> {

        private final ObservableEmitter rxEmitter;

        public SessionListener(ObservableEmitter downstream) {
            this.rxEmitter = downstream;
        }

        @Override
        public void onSessionEnded(@NonNull CastSession session, int error) {
            CastStatusCodes.getStatusCodeString(error);
            rxEmitter.onNext(ConnectionStatus.NOT_CONNECTED);
        }

        @Override
        public void onSessionEnding(@NonNull CastSession session) {
            rxEmitter.onNext(ConnectionStatus.DISCONNECTING);

        }

        @Override
        public void onSessionResumeFailed(@NonNull CastSession session, int error) {
            CastStatusCodes.getStatusCodeString(error);
            rxEmitter.onNext(ConnectionStatus.NOT_CONNECTED);
            endCurrentSession();
        }

        @Override
        public void onSessionResumed(@NonNull CastSession session, boolean wasSuspended) {
            rxEmitter.onNext(ConnectionStatus.CONNECTED);
        }

        @Override
        public void onSessionResuming(@NonNull CastSession session, @NonNull String sessionId) {
            rxEmitter.onNext(ConnectionStatus.CONNECTING);
        }

        @Override
        public void onSessionStartFailed(@NonNull CastSession session, int error) {
            CastStatusCodes.getStatusCodeString(error);
            rxEmitter.onNext(ConnectionStatus.NOT_CONNECTED);
        }

        @Override
        public void onSessionStarted(@NonNull CastSession session, @NonNull String sessionId) {
            rxEmitter.onNext(ConnectionStatus.CONNECTED);
        }

        @Override
        public void onSessionStarting(@NonNull CastSession session) {
            rxEmitter.onNext(ConnectionStatus.CONNECTING);
        }

        @Override
        public void onSessionSuspended(@NonNull CastSession session, int error) {
            // A suspension emits no status, so subscribers keep the last value they received.
            getLegacyErrorDescription(error);
        }

        /**
         * Two codes get fixed names; every other code is described by
         * CastStatusCodes.getStatusCodeString.
         */
        private String getLegacyErrorDescription(int errorCode) {
            switch (errorCode) {
                case 2251:
                    return "CAUSE_SERVICE_DISCONNECTED";
                case 2256:
                    return "CAUSE_NETWORK_LOST";
                default:
                    return CastStatusCodes.getStatusCodeString(errorCode);
            }
        }
    }

    // </editor-fold>

    public Observable observeConnectionStatus() {

        // Emits no initial status, only changes that arrive after subscription. When castContext
        // is still null, subscription errors and is retried every five seconds, with no limit on
        // the number of retries.
        return Observable.create(this::subscribeConnectionStatus) // create Observable
                .subscribeOn(AndroidSchedulers.mainThread())
                // subscribe again 5 seconds after a failure
                .retryWhen(errors -> errors.delay(5, TimeUnit.SECONDS));
    }

    private void subscribeConnectionStatus(@NonNull ObservableEmitter downstream)
    {
        if (castContext == null) {
            downstream.onError(new NullPointerException("CastContext wasn't initialized yet"));
            return;
        }

        SessionListener sessionListener = new SessionListener(downstream);
        // The disposable set just below removes this exact listener instance from the session
        // manager when the subscription is disposed.
        castContext.getSessionManager().addSessionManagerListener(sessionListener, CastSession.class);

        // unregister the listener when the subscription is disposed
        downstream.setDisposable(Disposables.fromRunnable(() -> castContext.getSessionManager().removeSessionManagerListener(sessionListener, CastSession.class)));
    }

    /**
     * ERROR becomes onError(0, 0) and FINISHED becomes onCompletion; any other idle reason
     * produces no listener call.
     */
    private void processIdleReason(MediaStatus status) {
        switch (status.getIdleReason()) {
            case MediaStatus.IDLE_REASON_ERROR:
                if (mListener != null) {
                    mListener.onError(0, 0);
                }

                break;
            case MediaStatus.IDLE_REASON_FINISHED:
                if (mListener != null) {
                    mListener.onCompletion();
                }
                break;
        }

    }

    /**
     * Maps the player state to its constant name; a null status gives null, and any unlisted state
     * gives "UNKNOWN".
     */
    private static String statusCodeToString(MediaStatus v) {
        if (v == null) {
            return null;
        }

        int status = v.getPlayerState();

        switch (status) {
            case MediaStatus.PLAYER_STATE_BUFFERING:
                return "PLAYER_STATE_BUFFERING";
            case MediaStatus.PLAYER_STATE_IDLE:
                return "PLAYER_STATE_IDLE";
            case MediaStatus.PLAYER_STATE_PAUSED:
                return "PLAYER_STATE_PAUSED";
            case MediaStatus.PLAYER_STATE_LOADING:
                return "PLAYER_STATE_LOADING";
            case MediaStatus.PLAYER_STATE_PLAYING:
                return "PLAYER_STATE_PLAYING";
            case MediaStatus.PLAYER_STATE_UNKNOWN:
                return "PLAYER_STATE_UNKNOWN";
            default:
                return "UNKNOWN";
        }
    }
}
