package com.welnevo;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

/**
 * The SDK's container, written from its caller (OpenSignalWrapper): it keeps the application
 * ({@code application}, the first one handed in), opens the SDK's store ({@link #m()}) and says how a
 * message is delivered ({@code L().g()}).
 */
public final class ok {
    public static final ok n5 = new ok();

    static final String PREFERENCES = "com.welnevo.sdk";
    static final String CONSENT_GIVEN = "CONSENT_GIVEN";

    public Application application;

    /** Opens the SDK's store in the application kept in {@code application}. */
    public void m() {
        if (application != null) {
            store(application);
        }
    }

    SharedPreferences store(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public ok L() {
        return this;
    }

    /**
     * True where a background app may not start services (API 26 on): a message is then run by
     * {@link h#a}; below it goes to the SDK's service ({@link bh#a}).
     */
    public boolean g() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }
}
