// Stand-in for the Cast framework's session manager (play-services-cast-framework, not served here).
// There are no Cast devices here, so no session is ever current.
package com.google.android.gms.cast.framework;

public class SessionManager {
    private CastSession currentCastSession;

    public CastSession getCurrentCastSession() {
        return currentCastSession;
    }
}
