package androidx.media3.exoplayer;

import com.garlano.coreprovider.consent.listeners.ConsentFlagsListener;

/**
 * R8 lambda group under this minified name, runnables over a target and two flags. Selector 2: a
 * listener registered once the consent info is known (status allowed) hears the flags at once as
 * notifyStatusChanged gives them (allowed, whether consent is required, no request pending). The other selectors' bodies had no source:
 * each throws UnsupportedOperationException naming itself, as no caller in the build runs it.
 */
public final class w1 implements Runnable {
    public final Object a;
    public final boolean b;
    public final boolean c;
    public final int d;

    public w1(Object target, boolean first, boolean second, int selector) {
        this.a = target;
        this.b = first;
        this.c = second;
        this.d = selector;
    }

    @Override
    public void run() {
        if (d == 2) {
            ((ConsentFlagsListener) a).onConsentFlagsChanged(true, b, false);
            return;
        }
        throw new UnsupportedOperationException("androidx.media3.exoplayer.w1 " + d);
    }
}
