/*
 * Turns cast session lifecycle events into CastConnectionState values passed to stateChannel.j.
 * Starting and resuming give CONNECTING, started and resumed give CONNECTED, and ending gives
 * DISCONNECTING. Ended, start failure and resume failure give NOT_CONNECTED. A failed resume also
 * ends the current session when cast is available, and a suspension passes no state at all.
 */
package com.garlano.coreprovider.cast;

import com.google.android.gms.cast.CastStatusCodes;
import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.SessionManagerListener;

import kotlinx.coroutines.channels.x;

public final class CastSessionListener implements SessionManagerListener {
    public final x stateChannel;
    public final CastManager manager;

    public CastSessionListener(x stateChannel, CastManager manager) {
        this.stateChannel = stateChannel;
        this.manager = manager;
    }

    @Override
    public void onSessionEnded(Session session, int error) {
        timber.log.c logger = timber.log.e.a;
        // The status-code text is computed only for the log and is not kept.
        CastStatusCodes.getStatusCodeString(error);
        logger.getClass();
        this.stateChannel.j(CastConnectionState.NOT_CONNECTED);
    }

    @Override
    public void onSessionEnding(Session session) {

        timber.log.e.a.getClass();
        this.stateChannel.j(CastConnectionState.DISCONNECTING);
    }

    @Override
    public void onSessionResumed(Session session, boolean wasSuspended) {

        timber.log.e.a.getClass();
        this.stateChannel.j(CastConnectionState.CONNECTED);
    }

    @Override
    public void onSessionResumeFailed(Session session, int errorCode) {

        timber.log.c logger = timber.log.e.a;
        CastStatusCodes.getStatusCodeString(errorCode);
        logger.getClass();
        this.stateChannel.j(CastConnectionState.NOT_CONNECTED);
        // castAvailable is checked before castContext is read. The session is then ended with
        // stopCasting true, so the receiver app is stopped as well.
        if (!this.manager.castAvailable) {
            return;
        }
        this.manager.castContext.getSessionManager().endCurrentSession(true);
    }

    @Override
    public void onSessionResuming(Session session, String sessionId) {
        timber.log.e.a.getClass();
        this.stateChannel.j(CastConnectionState.CONNECTING);
    }

    @Override
    public void onSessionStarted(Session session, String sessionId) {

        timber.log.e.a.getClass();
        this.stateChannel.j(CastConnectionState.CONNECTED);
    }

    @Override
    public void onSessionStartFailed(Session session, int error) {

        timber.log.c logger = timber.log.e.a;
        CastStatusCodes.getStatusCodeString(error);
        logger.getClass();
        this.stateChannel.j(CastConnectionState.NOT_CONNECTED);
    }

    @Override
    public void onSessionStarting(Session session) {
        timber.log.e.a.getClass();
        this.stateChannel.j(CastConnectionState.CONNECTING);
    }

    @Override
    public void onSessionSuspended(Session session, int reason) {
        timber.log.e.a.getClass();
        // Reasons 2251 and 2256 skip the status-string lookup. In every case no state is passed
        // on, so the channel keeps its last value during a suspension.
        if (reason != 2251 && reason != 2256) {
            CastStatusCodes.getStatusCodeString(reason);
        }
    }
}
