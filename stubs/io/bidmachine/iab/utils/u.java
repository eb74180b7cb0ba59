// Stand-in (BidMachine not served) for the minified name io.bidmachine.iab.utils.u: an ad's countdown
// indicator on view b (c what it shows on; d whether it is showing, f told when its fade ends):
// i keeps the progress, g ends it (the view goes).
package io.bidmachine.iab.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class u implements r {
    public View b;
    public Object c;
    public boolean d;
    public float percent;
    public final Animator.AnimatorListener f = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
            if (b != null) {
                b.setVisibility(View.GONE);
            }
        }
    };

    @Override
    public void i(float percent, int elapsedSeconds, int totalSeconds) {
        this.percent = percent;
    }

    public void g() {
        d = false;
        if (b != null) {
            b.setVisibility(View.GONE);
        }
    }
}
