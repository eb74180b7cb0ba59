// Stand-in for the minified name com.facebook.appevents.iap.g: the billing client wrapper of the
// Facebook SDK's in-app purchase logging; a(kind, then) queries the purchases of that kind and runs
// then. Play Billing is not here, so the query finds none and goes straight on.
package com.facebook.appevents.iap;

public class g {
    public void a(u productType, Runnable then) {
        then.run();
    }
}
