// Stand-in for the minified name io.bidmachine.iab.bridge.c (BidMachine not served): a JS bridge
// that an ad page calls through its own url scheme; a is the set of commands it takes.
package io.bidmachine.iab.bridge;

import java.util.HashMap;
import java.util.Set;

import io.bidmachine.iab.mraid.k0;

public class c {
    public final String scheme;
    public final Set<String> a;

    public c(String scheme, Set<String> commands) {
        this.scheme = scheme;
        this.a = commands;
    }

    /** Answers a command of the page: the bridge takes none of its own here, so it tells the page it is done. */
    public static void a(k0 webView, String command, HashMap params) {
        webView.e("mraid.nativeCallComplete();");
    }
}
