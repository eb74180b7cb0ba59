// Stand-in for the minified name com.facebook.appevents.codeless.k: small helpers the code calls
// under this name (a Bundle from key/value pairs, a locale's tag, a file check, y the custom
// raters' regions and z the session's ad settings parsed from JSON).
package com.facebook.appevents.codeless;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.File;
import java.io.Serializable;
import java.util.Locale;

public final class k {
    private k() {
    }

    /** A Bundle holding each pair (kotlin.Pair, kotlin.l or android.util.Pair) as key and value. */
    public static Bundle l(Object... pairs) {
        Bundle bundle = new Bundle(pairs.length);
        for (Object pair : pairs) {
            String key;
            Object value;
            if (pair instanceof kotlin.Pair) {
                key = (String) ((kotlin.Pair<?, ?>) pair).getFirst();
                value = ((kotlin.Pair<?, ?>) pair).getSecond();
            } else if (pair instanceof kotlin.l) {
                key = (String) ((kotlin.l<?, ?>) pair).a;
                value = ((kotlin.l<?, ?>) pair).b;
            } else {
                key = (String) ((android.util.Pair<?, ?>) pair).first;
                value = ((android.util.Pair<?, ?>) pair).second;
            }
            put(bundle, key, value);
        }
        return bundle;
    }

    private static void put(Bundle bundle, String key, Object value) {
        if (value == null) {
            bundle.putString(key, null);
        } else if (value instanceof String) {
            bundle.putString(key, (String) value);
        } else if (value instanceof Boolean) {
            bundle.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            bundle.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            bundle.putLong(key, (Long) value);
        } else if (value instanceof Double) {
            bundle.putDouble(key, (Double) value);
        } else if (value instanceof Float) {
            bundle.putFloat(key, (Float) value);
        } else if (value instanceof long[]) {
            bundle.putLongArray(key, (long[]) value);
        } else if (value instanceof int[]) {
            bundle.putIntArray(key, (int[]) value);
        } else if (value instanceof String[]) {
            bundle.putStringArray(key, (String[]) value);
        } else if (value instanceof Bundle) {
            bundle.putBundle(key, (Bundle) value);
        } else if (value instanceof CharSequence) {
            bundle.putCharSequence(key, (CharSequence) value);
        } else if (value instanceof Parcelable) {
            bundle.putParcelable(key, (Parcelable) value);
        } else if (value instanceof Serializable) {
            bundle.putSerializable(key, (Serializable) value);
        } else {
            throw new IllegalArgumentException("Illegal value type " + value.getClass().getCanonicalName() + " for key \"" + key + "\"");
        }
    }

    /** The locale as a language tag ("en-US"). */
    public static String A(Locale locale) {
        return locale.toLanguageTag();
    }

    /** Marks the file (a marker folder) as touched now. */
    public static boolean o(File file) {
        return file.setLastModified(System.currentTimeMillis());
    }

    /** Whether the file is there. */
    public static boolean p(File file) {
        return file != null && file.exists();
    }

    /**
     * Whether a focus target entered from the given direction takes the focus (the focus search's
     * custom enter step): a target that can be focused is given the focus.
     */
    public static boolean r(Object node, int direction, int kind) {
        if (node instanceof androidx.compose.ui.focus.u) {
            return androidx.compose.ui.focus.u.t0((androidx.compose.ui.focus.u) node);
        }
        return false;
    }

    /**
     * The ad part of the stored session settings read from its JSON form (SyncManager.fetchCached's
     * name; c0 kind 9); null for no text or text that does not parse.
     */
    public static com.garlano.mytunerlib.media.settings.ads.AdConfig2 z(String json) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return new com.google.gson.Gson().fromJson(json, com.garlano.mytunerlib.media.settings.ads.AdConfig2.class);
        } catch (com.google.gson.JsonParseException e) {
            return null;
        }
    }

    /** The custom raters' regions read from the catalogue's JSON answer; null when it does not parse or lists none. */
    public static com.garlano.mytunerlib.database.RatingResponse y(String json) {
        try {
            com.garlano.mytunerlib.database.RatingResponse response =
                    new com.google.gson.Gson().fromJson(json, com.garlano.mytunerlib.database.RatingResponse.class);
            return response == null || response.getItems() == null ? null : response;
        } catch (com.google.gson.JsonParseException e) {
            return null;
        }
    }
}
