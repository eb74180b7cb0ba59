// Stand-in for the minified Moloco SDK name inlineInstall.k: the receiver state that
// NearbyScanner keeps in its holder: the flag a choosing the outcome, the callback b it is reported
// through, and the two slots c and d that stop() and pause() clear (d(value) sets a slot).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall;

import kotlin.jvm.functions.Function1;

public final class k {
    public final boolean a;
    public final Function1<Object, Object> b;
    public final Slot c = new Slot();
    public final Slot d = new Slot();

    public k(boolean a, Function1<Object, Object> b) {
        this.a = a;
        this.b = b;
    }

    /** A one-value slot. */
    public static final class Slot {
        public volatile Object value;

        public void d(Object value) {
            this.value = value;
        }
    }
}
