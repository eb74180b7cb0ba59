// Stand-in for the minified name com.google.android.exoplayer2.text.e, under which R8 merged a
// bottom sheet's state settling tracker (exoplayer2.upstream.v kind 1 is its task): e the behavior,
// b_3 the state it settles to, c whether its task d is posted; b(state) posts d on the main thread
// unless it is posted already.
package com.google.android.exoplayer2.text;

import android.os.Handler;
import android.os.Looper;

public class e {
    public final Object e;
    public int b_3;
    public boolean c;
    public Runnable d;

    public e(Object behavior) {
        this.e = behavior;
    }

    public void b(int state) {
        b_3 = state;
        if (c || d == null) {
            return;
        }
        c = true;
        new Handler(Looper.getMainLooper()).post(d);
    }
}
