package com.welnevo;

import android.content.Context;
import android.os.Bundle;

/**
 * Runs a message of the SDK's task side, written from its callers (OpenSignalWrapper and the
 * SDK's service): SET_CONSENT keeps CONSENT_GIVEN in the SDK's store, which decides whether it
 * collects data.
 */
public final class h {
    private h() {}

    public static void a(Context context, Bundle data) {
        String type = data.getString(b.EXECUTION_TYPE);
        if (u8.SET_CONSENT.name().equals(type)) {
            ok.n5.store(context).edit()
                    .putBoolean(ok.CONSENT_GIVEN, data.getBoolean(ok.CONSENT_GIVEN, false))
                    .apply();
            mv.a("WelneVoSdk", "Data consent set: " + data.getBoolean(ok.CONSENT_GIVEN, false));
        }
    }
}
