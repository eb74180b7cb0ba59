// Stand-in (the InMobi ad SDK, not served) for the minified name com.inmobi.media.M0: the SDK's
// delayed step on a view or an activity (CastLoadMediaTask's other actions run it). No InMobi ad
// runs here, so the step has nothing to act on.
package com.inmobi.media;

import android.app.Activity;
import android.view.View;

public class M0 {
    public static void a(M0 owner, View view, long delayMillis, boolean flag, hi listener) {
    }

    public static void a(M0 owner, Activity activity, long delayMillis, boolean flag, hi listener) {
    }
}
