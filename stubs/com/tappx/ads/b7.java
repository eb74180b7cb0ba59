// Stand-in for the minified name com.tappx.ads.b7 (Tappx not served): the privacy consent view: a
// the listener of the user's answer (g yes, f no), b its close control, c its context, d closes it.
package com.tappx.ads;

import android.content.Context;
import android.view.View;

public final class b7 {
    /** Told the user's consent answer. */
    public interface ConsentListener {
        void g();

        void f();
    }

    /** A close control that can be turned on. */
    public interface CloseControl {
        void setCloseEnabled(boolean enabled);
    }

    private final Context context;
    private final ConsentListener listener;
    private final CloseControl close;
    private final View view;

    public b7(Context context, View view, ConsentListener listener, CloseControl close) {
        this.context = context;
        this.view = view;
        this.listener = listener;
        this.close = close;
    }

    public static ConsentListener a(b7 consent) {
        return consent.listener;
    }

    public static CloseControl b(b7 consent) {
        return consent.close;
    }

    public static Context c(b7 consent) {
        return consent.context;
    }

    public static void d(b7 consent) {
        consent.view.setVisibility(View.GONE);
    }
}
