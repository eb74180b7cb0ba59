package com.ixnedor.sdk.internal;

import android.content.Context;

import java.util.UUID;

// Written from its caller (cloudx part; the first commit lacks it): the SDK's helpers that the files
// in the build call: a new install id, random for each install.
public final class Utils2 {
    private Utils2() {}

    public static String createInstallId(Context context) {
        return UUID.randomUUID().toString();
    }
}
