package com.cyleren;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * One class for several small parts of the SDK, told apart by kind. Built on a Context it is the
 * permission checker: e says whether the app holds a permission.
 */
public class e1 {
    public final int kind;
    public final Object a;
    public final Object b;
    public final Object c;

    public e1(Object a, Object b, Object c, int kind) {
        this.kind = kind;
        this.a = a;
        this.b = b;
        this.c = c;
    }

    public e1(Object a) {
        this(a, null, null, 0);
    }

    public e1(int kind) {
        this(null, null, null, kind);
    }

    public boolean e(String permission) {
        return a instanceof Context
                && ((Context) a).checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
