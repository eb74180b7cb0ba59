// Stand-in for the minified name com.facebook.appevents.ml.i: l(id, root) finds the view with that id
// among the children of a view binding's root (null when the root holds none), as the generated
// bindings look their views up; v(name) a started handler thread of that name; K(value) a
// required value's null check; b(x, y) a packed drawing offset.
package com.facebook.appevents.ml;

import android.view.View;
import android.view.ViewGroup;

public final class i {
    private i() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T l(int id, View root) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int index = 0; index < group.getChildCount(); index++) {
            View found = group.getChildAt(index).findViewById(id);
            if (found != null) {
                return (T) found;
            }
        }
        return null;
    }

    /** A started handler thread of that name. */
    public static android.os.HandlerThread v(String name) {
        android.os.HandlerThread thread = new android.os.HandlerThread(name);
        thread.start();
        return thread;
    }

    /*
     * The property names under which SyncManager.loadLimits caches the player limits' ratio (u),
     * time to live (x), cooldown (s) and fetch time (t). Their text is hidden from readers and is
     * not recovered here: each name is empty, the way an unknown key fails.
     */
    public static String u() {
        return "";
    }

    public static String x() {
        return "";
    }

    public static String s() {
        return "";
    }

    public static String t() {
        return "";
    }

    /**
     * The player limits read back from their cached JSON: the values under the names above, the
     * others at their defaults; null for text that is no JSON object.
     */
    public static com.garlano.mytunerlib.model.limits.PlayerLimits w(String json) {
        com.google.gson.JsonObject object;
        try {
            com.google.gson.JsonElement element = com.google.gson.JsonParser.parseString(json);
            if (!element.isJsonObject()) {
                return null;
            }
            object = element.getAsJsonObject();
        } catch (RuntimeException e) {
            return null;
        }
        return new com.garlano.mytunerlib.model.limits.PlayerLimits(
                (Boolean) null, null, null, null, null, null, null, null, null, null,
                longAt(object, t()), longAt(object, u()), longAt(object, x()), null, null, floatAt(object, s()));
    }

    private static Long longAt(com.google.gson.JsonObject object, String name) {
        com.google.gson.JsonElement value = object.get(name);
        return value != null && value.isJsonPrimitive() && value.getAsJsonPrimitive().isNumber() ? value.getAsLong() : null;
    }

    private static Float floatAt(com.google.gson.JsonObject object, String name) {
        com.google.gson.JsonElement value = object.get(name);
        return value != null && value.isJsonPrimitive() && value.getAsJsonPrimitive().isNumber() ? value.getAsFloat() : null;
    }

    /** b: an offset (x, y) packed in a long as compose packs it (x's float bits high, y's low). */
    public static long b(float x, float y) {
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }

    /** K: the value must be set (the start's consent manager); a missing one throws. */
    public static void K(Object value) {
        java.util.Objects.requireNonNull(value);
    }
}
