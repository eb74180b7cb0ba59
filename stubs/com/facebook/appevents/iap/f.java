// Stand-in for the minified name com.facebook.appevents.iap.f: the in-app purchase auto-logger whose
// class the crash shield keys on.
package com.facebook.appevents.iap;

public final class f {
    private f() {
    }
}
