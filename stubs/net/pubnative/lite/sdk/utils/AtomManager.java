// Stand-in for HyBid's AtomManager (Verve's Atom SDK is not served): the proxies it answers stand
// for Atom's callbacks. With no Atom SDK there is nothing to hand a call on to: a call is logged and
// answers what its return type's default is (nothing, false, 0).
package net.pubnative.lite.sdk.utils;

import android.util.Log;

import java.lang.reflect.Method;

public final class AtomManager {
    private AtomManager() {
    }

    /** A call of Atom's state callback. */
    public static Object a(Object proxy, Method method, Object[] args) {
        return answer("state", method);
    }

    /** A call of Atom's other callbacks. */
    public static Object b(Object proxy, Method method, Object[] args) {
        return answer("callback", method);
    }

    private static Object answer(String kind, Method method) {
        Log.d("AtomManager", kind + " " + method.getName());
        Class<?> type = method.getReturnType();
        if (type == boolean.class) {
            return false;
        }
        if (type == int.class) {
            return 0;
        }
        if (type == long.class) {
            return 0L;
        }
        return null;
    }
}
