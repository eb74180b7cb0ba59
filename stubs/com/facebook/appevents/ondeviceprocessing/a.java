// Stand-in for the minified name com.facebook.appevents.ondeviceprocessing.a: the on-device ping's
// class, which the crash shield is asked about (no members are called).
package com.facebook.appevents.ondeviceprocessing;

public final class a {
    private a() {
    }
}
