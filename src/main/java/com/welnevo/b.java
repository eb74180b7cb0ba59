package com.welnevo;

import android.os.Bundle;

/**
 * Message helper, written from its caller (OpenSignalWrapper): marks a message bundle with the
 * kind of task it asks for.
 */
public final class b {
    public static final String EXECUTION_TYPE = "EXECUTION_TYPE";

    private b() {}

    public static void a(Bundle data, u8 type) {
        data.putString(EXECUTION_TYPE, type.name());
    }
}
