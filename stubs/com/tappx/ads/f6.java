// Stand-in for the minified name com.tappx.ads.f6 (Tappx not served): the SDK's setup; a the app
// context it was made with.
package com.tappx.ads;

import android.content.Context;

public final class f6 {
    private final Context context;

    public f6(Context context) {
        this.context = context.getApplicationContext();
    }

    public static Context a(f6 setup) {
        return setup.context;
    }
}
