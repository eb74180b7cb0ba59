// Stand-in (BidMachine not served) for the minified name io.bidmachine.internal.quality.c: the SDK's
// quality files, kept under the files folder of its context (a).
package io.bidmachine.internal.quality;

import android.content.Context;

public class c {
    public final Context a;

    public c(Context context) {
        this.a = context;
    }
}
