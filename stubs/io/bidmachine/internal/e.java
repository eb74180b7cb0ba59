package io.bidmachine.internal;

import android.content.Context;

/**
 * Stand-in for BidMachine's rendering start-up settings under the minified name the app's lazy
 * initializers call (`SdkStartupCheck` 10 and 11): `a(context)` builds them from the application
 * context, which `rendering.b` keeps once rendering has started.
 */
public final class e {
    public final Context b_3;

    public e(Context context) {
        this.b_3 = context;
    }

    public static e a(Context context) {
        return new e(context.getApplicationContext());
    }
}
