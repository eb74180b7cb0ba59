// Stand-in for the minified name io.bidmachine.iab.bridge.a (BidMachine not served): the JS
// bridges that are registered, and the one whose scheme a url uses.
package io.bidmachine.iab.bridge;

import android.net.Uri;

import java.util.concurrent.CopyOnWriteArrayList;

public final class a {
    public static final CopyOnWriteArrayList<c> a = new CopyOnWriteArrayList<>();

    private a() {
    }

    public static c a(String url) {
        if (url == null) {
            return null;
        }
        String scheme = Uri.parse(url).getScheme();
        for (c bridge : a) {
            if (bridge.scheme.equals(scheme)) {
                return bridge;
            }
        }
        return null;
    }
}
