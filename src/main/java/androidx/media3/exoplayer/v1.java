package androidx.media3.exoplayer;

import com.garlano.coreprovider.consent.BaseConsentManager;
import com.garlano.coreprovider.consent.listeners.ConsentFlagsListener;
import com.garlano.coreprovider.consent.listeners.ConsentListener;

/**
 * R8 lambda group under this minified name (one class, a selector per lambda), runnables over a
 * target and a flag. Selector 3: the consent manager saved the user's choice; each of its consent
 * listeners hears whether ads are allowed. Selector 4: a listener registered once consent was
 * refused hears the flags at once (not allowed, whether consent is required, no request pending).
 * The other selectors' bodies had no source: each throws UnsupportedOperationException naming
 * itself, as no caller in the build runs it.
 */
public final class v1 implements Runnable {
    public final int a;
    public final Object b;
    public final boolean c;

    public v1(int selector, Object target, boolean flag) {
        this.a = selector;
        this.b = target;
        this.c = flag;
    }

    @Override
    public void run() {
        switch (a) {
            case 3:
                for (ConsentListener listener : ((BaseConsentManager) b).listeners) {
                    listener.onAdsConsentChanged(c);
                }
                return;
            case 4:
                ((ConsentFlagsListener) b).onConsentFlagsChanged(false, c, false);
                return;
            default:
                throw new UnsupportedOperationException("androidx.media3.exoplayer.v1 " + a);
        }
    }
}
