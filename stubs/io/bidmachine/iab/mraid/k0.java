// Stand-in for the minified name io.bidmachine.iab.mraid.k0 (BidMachine not served): the MRAID
// ad's web view with its JS bridge. Scripts sent before the page has finished (d) wait and are
// run by c() once it has.
package io.bidmachine.iab.mraid;

import android.content.Context;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

public class k0 extends WebView {
    /** Set once the page has finished loading. */
    public boolean d;
    private final List<String> pending = new ArrayList<>();

    public k0(Context context) {
        super(context);
    }

    /** Runs the script now when the page is ready, else keeps it for c(). */
    public void e(String script) {
        synchronized (pending) {
            if (!d) {
                pending.add(script);
                return;
            }
        }
        evaluateJavascript(script, null);
    }

    /** Runs the scripts that waited for the page. */
    public void c() {
        List<String> scripts;
        synchronized (pending) {
            scripts = new ArrayList<>(pending);
            pending.clear();
        }
        for (String script : scripts) {
            evaluateJavascript(script, null);
        }
    }
}
