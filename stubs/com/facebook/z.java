// Stand-in for the minified name com.facebook.z: the Facebook SDK's front as the app's start-up calls
// it, handing on to the served FacebookSdk: l whether it was started, i(application) starts it,
// a() its application context, b() the app id, d() its executor, m the Graph API domain; b (the
// field) is the lock its settings are read and written under.
package com.facebook;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class z {
    public static final AtomicBoolean l = new AtomicBoolean(false);
    public static final Object b = new Object();
    public static final String m = "facebook.com";
    /** The SDK as the crash shield names it (the install ping's sdk type). */
    public static final z a_3 = new z();
    /** Reached before a Graph API request is made; holds nothing. */
    public static final Object n = new Object();

    private z() {
    }

    @SuppressWarnings("deprecation")
    public static synchronized void i(Context context) {
        if (l.get()) {
            return;
        }
        FacebookSdk.sdkInitialize(context.getApplicationContext());
        l.set(true);
    }

    public static Context a() {
        return FacebookSdk.getApplicationContext();
    }

    public static String b() {
        return FacebookSdk.getApplicationId();
    }

    public static Executor d() {
        return FacebookSdk.getExecutor();
    }
}
