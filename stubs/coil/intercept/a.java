package coil.intercept;

/**
 * Stand-in for a minified string helper of the image library, as the generated JSON adapters call
 * it: d(capacity, text) gives the text built in a StringBuilder of that starting capacity; m(prefs,
 * key, value) stores a boolean preference; p(state) names a media service player state kept as an
 * int (1 ERROR, 2 IDLE, 3 CONNECTING, 4 PLAYING, 5 PAUSED, 6 STOPPED; the order CompatState reads).
 */
public final class a {
    private a() {}

    /** The text followed by the value. */
    public static String e(String text, boolean value) {
        return text + value;
    }

    public static String d(int capacity, String text) {
        return new StringBuilder(capacity).append(text).toString();
    }

    public static void m(android.content.SharedPreferences preferences, String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    /** mutableListOf(): an empty list to add to. */
    public static <T> java.util.List<T> j() {
        return new java.util.ArrayList<>();
    }

    /** Appends the value and the closing char to the builder and returns its text. */
    public static String f(StringBuilder sb, Object value, char close) {
        return sb.append(value).append(close).toString();
    }

    /** Appends text, the number and suffix to the builder and returns its text. */
    public static String g(StringBuilder sb, String text, int value, String suffix) {
        return sb.append(text).append(value).append(suffix).toString();
    }

    /** Names a kind of audio focus loss kept as an int (1 LOSS, 2 LOSS_TRANSIENT, 3 LOSS_TRANSIENT_CAN_DUCK). */
    public static String u(int type) {
        switch (type) {
            case 1: return "LOSS";
            case 2: return "LOSS_TRANSIENT";
            case 3: return "LOSS_TRANSIENT_CAN_DUCK";
            default: return "null";
        }
    }

    /** Names the location-permission event's branch kept as an int (the order EventNameTracker reads). */
    public static String s(int branch) {
        switch (branch) {
            case 1: return "NO_POPUP";
            case 2: return "POPUP_MAIN_ACTIVITY";
            case 3: return "POPUP_NEAR_ME";
            case 4: return "AFTER_PLAY";
            default: return "null";
        }
    }

    /** Names the local/remote player's type kept as an int (1 LOCAL, 2 REMOTE). */
    public static String t(int type) {
        switch (type) {
            case 1: return "LOCAL";
            case 2: return "REMOTE";
            default: return "null";
        }
    }

    public static String p(int state) {
        switch (state) {
            case 1: return "ERROR";
            case 2: return "IDLE";
            case 3: return "CONNECTING";
            case 4: return "PLAYING";
            case 5: return "PAUSED";
            case 6: return "STOPPED";
            default: return "null";
        }
    }

    /** Fails a mediation load with the error of this code, message and domain (the pelririx adaptor). */
    public static void l(int code, String message, String domain,
            com.google.android.gms.ads.mediation.MediationAdLoadCallback<?, ?> callback) {
        callback.onFailure(new com.google.android.gms.ads.AdError(code, message, domain));
    }
}
