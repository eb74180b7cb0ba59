// Stand-in for the minified name io.bidmachine.iab.mraid.l (BidMachine not served): the MRAID ad
// view, its listener n and whether it has loaded (d_3) and been shown (f, f()); its MRAID view state
// (getMraidViewState/setViewState), m_3 its web part (c the web view), h whether it is done with;
// c() takes it back from expanded to the default state.
package io.bidmachine.iab.mraid;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.concurrent.atomic.AtomicBoolean;

public class l extends FrameLayout {
    public static int t;

    public i n;
    public final AtomicBoolean d_3 = new AtomicBoolean(false);
    public final AtomicBoolean f = new AtomicBoolean(false);
    public final AtomicBoolean h = new AtomicBoolean(false);
    public final Part m_3 = new Part();
    private d0 viewState = d0.DEFAULT;

    /** The ad's web part: c its web view. */
    public static class Part {
        public k0 c;
    }

    public d0 getMraidViewState() {
        return viewState;
    }

    public void setViewState(d0 state) {
        viewState = state;
    }

    public boolean f() {
        return f.get();
    }

    public void c() {
        setViewState(d0.DEFAULT);
    }

    public l(Context context, i listener) {
        super(context);
        this.n = listener;
    }
}
