// Stand-in for the minified name com.facebook.appevents.iap.u: the kind of product an in-app
// purchase query asks the billing client about.
package com.facebook.appevents.iap;

public enum u {
    INAPP,
    SUBS
}
