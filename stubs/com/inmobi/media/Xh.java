// Stand-in for the InMobi SDK's minified internal callback com.inmobi.media.Xh, which
// is not served. BillingActionCallback hands it the target and flag of its other modes; the stand-in
// SDK keeps no state for it to change, so it only answers Unit, as the callback's callers expect.
package com.inmobi.media;

public final class Xh {
    public static Object a(Xh target, boolean enabled) {
        return kotlin.Unit.INSTANCE;
    }
}
