// Stand-in for the Cast framework's session manager (play-services-cast-framework, not served here).
// There are no Cast devices here, so no session is current unless a test starts one, and the
// listeners it keeps (added and removed by session type) are never called.
package com.google.android.gms.cast.framework;

import java.util.ArrayList;
import java.util.List;

public class SessionManager {
    private CastSession currentCastSession;
    private final List<SessionManagerListener<?>> listeners = new ArrayList<>();

    public CastSession getCurrentCastSession() {
        return currentCastSession;
    }

    public void addSessionManagerListener(SessionManagerListener<?> listener, Class<?> sessionClass) {
        listeners.add(listener);
    }

    public void removeSessionManagerListener(SessionManagerListener<?> listener, Class<?> sessionClass) {
        listeners.remove(listener);
    }

    /** Starts a session as the Cast dialog does when the user picks a device; only a test calls it. */
    public void startSession(CastSession session) {
        currentCastSession = session;
    }

    /** Ends the current session: with no Cast device there is none, so nothing is left current. */
    public void endCurrentSession(boolean stopCasting) {
        currentCastSession = null;
    }
}
