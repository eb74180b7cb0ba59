// Stand-in for the minified name com.facebook.internal.instrument.crashshield.a: the crash shield
// of the Facebook SDK's internal classes: a, the classes that have crashed (skipped from then on);
// a(class, throwable) records one.
package com.facebook.internal.instrument.crashshield;

import android.util.Log;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class a {
    public static final Set<Object> a = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

    private a() {
    }

    public static void a(Object crashed, Throwable throwable) {
        a.add(crashed);
        Log.w("CrashShield", "disabled after a crash: " + crashed, throwable);
    }
}
