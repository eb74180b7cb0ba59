// Stand-in for the Smaato SDK's minified com.smaato.sdk.core.mvvm.view.b (the ad SDK is not served):
// a pre-draw listener on a view, made with a kind and the task to run again (1: the layout waiter of
// exoplayer2.upstream.v kind 17): on the view's next draw it takes itself off and runs the task.
package com.smaato.sdk.core.mvvm.view;

import android.view.View;
import android.view.ViewTreeObserver;

public final class b implements ViewTreeObserver.OnPreDrawListener {
    public final View c;
    public final int a;
    public final Object b;

    public b(View view, int kind, Object task) {
        this.c = view;
        this.a = kind;
        this.b = task;
    }

    @Override
    public boolean onPreDraw() {
        c.getViewTreeObserver().removeOnPreDrawListener(this);
        ((Runnable) b).run();
        return true;
    }
}
