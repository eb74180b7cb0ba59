// Stand-in for a Cast framework session (play-services-cast-framework, not served here): the type
// session listeners are told about.
package com.google.android.gms.cast.framework;

public abstract class Session {
}
