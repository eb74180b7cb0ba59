// Stand-in for an ad SDK that is not served: its ad loader (minified name). b is the
// deferred load step; the stand-in loads no ad and runs the completion at once.
package com.ixnedor.sdk.internal;

import android.content.Context;

import com.ixnedor.sdk.adsbase.SDKAdPreferences;

public class vd {
    public void b(Context context, String appId, String adTag, SDKAdPreferences preferences, Runnable completion) {
        completion.run();
    }
}
