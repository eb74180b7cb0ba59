package io.bidmachine.iab.mraid;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.garlano.ituner.preference.MultiWebViewClient;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Written for the build (the MRAID part of BidMachine is not in the tree): the controller of an
 * MRAID ad's web view c. Its client (MultiWebViewClient kind 4) reports the page to a_3, hands the
 * page's mraid:// commands to a and other urls to f; d is set once the page has finished, h once
 * the page failed for lack of a network.
 */
public class n0 {
    public final AtomicBoolean d = new AtomicBoolean(false);
    public final androidx.compose.runtime.tooling.b a_3;
    public final k0 c;
    public boolean h;
    /** The last command the page sent and its parameters. */
    public String lastCommand;
    public HashMap lastParams;

    public n0(Context context, androidx.compose.runtime.tooling.b callback) {
        this.a_3 = callback;
        this.c = new k0(context);
        this.c.setWebViewClient(new MultiWebViewClient(this, 4));
    }

    /** A command of the page (mraid://command?params). */
    public void a(String command, HashMap params) {
        this.lastCommand = command;
        this.lastParams = params;
    }

    /** Runs a script in the page, once it has finished loading. */
    public void h(String script) {
        c.e(script);
    }

    /** A url the page opens that is no command: it opens outside the ad. */
    public void f(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        c.getContext().startActivity(intent);
    }

    /** The web view's render process is gone: the web view can't be used again. */
    public void g() {
        c.destroy();
    }
}
