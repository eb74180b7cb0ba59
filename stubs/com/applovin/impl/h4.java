// Stand-in for AppLovin's minified com.applovin.impl.h4, not served (ad SDKs get plain stand-ins): the SDK's view tracker; d runs the task once its named step comes, a tracks a view's friendly obstructions (the stand-in tracks nothing).
package com.applovin.impl;

import android.view.View;
import java.util.List;

public class h4 {
    public static void d(h4 tracker, String step, Runnable task) {
        task.run();
    }

    public static void a(h4 tracker, View view, List obstructions) {
    }
}
