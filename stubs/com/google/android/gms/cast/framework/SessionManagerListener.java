// Stand-in for the Cast framework's session listener (play-services-cast-framework, not served
// here). There are no Cast devices here, so nothing calls it.
package com.google.android.gms.cast.framework;

public interface SessionManagerListener<T extends Session> {
    void onSessionEnded(T session, int error);

    void onSessionEnding(T session);

    void onSessionResumed(T session, boolean wasSuspended);

    void onSessionResumeFailed(T session, int error);

    void onSessionResuming(T session, String sessionId);

    void onSessionStarted(T session, String sessionId);

    void onSessionStartFailed(T session, int error);

    void onSessionStarting(T session);

    void onSessionSuspended(T session, int reason);
}
