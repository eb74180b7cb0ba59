// Stand-in for the minified name com.facebook.appevents.iap.e: the step that runs after an in-app
// purchase query (kind: which step of the caller, context, version of the billing library).
package com.facebook.appevents.iap;

import android.content.Context;

public final class e implements Runnable {
    public final int a;
    public final Context b;
    public final int c;

    public e(int kind, Context context, int billingVersion) {
        this.a = kind;
        this.b = context;
        this.c = billingVersion;
    }

    @Override
    public void run() {
        // The purchases logged by the query are already on the billing client wrapper; nothing more
        // is sent without the Facebook billing integration.
    }
}
