// Minified name io.bidmachine.media3.common.audio.b (the app's R8 gave it to a class of static
// helpers its SDKs share): a lazy value in a given thread-safety mode (F), a multiplication that
// saturates at the long bounds (K), an address with query parameters (D) and a JSON object read
// into a class (t, g), handing on to the served kotlin lazy, Android's Uri and Gson. Also
// the running application (w, the one the Firebase start-up provider was handed) and the
// app's country code (A: the default country stored in the settings, else the app's own).
package io.bidmachine.media3.common.audio;

import android.app.Application;
import android.net.Uri;

import com.garlano.mytuner.dataprovider.helpers.PreferencesHelpers;
import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;
import com.tordato.radios.egypt.R;

import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

public final class b {
    private b() {
    }

    /** The running application. */
    public static Application w() {
        return (Application) FirebaseApp.getInstance().getApplicationContext();
    }

    /** The app's country code: the stored default country, else the app's own; every caller passes false. */
    public static String A(boolean unused) {
        Application app = w();
        String code = PreferencesHelpers.getStringSetting(app, R.string.pref_key_default_country, null);
        return code == null || code.trim().isEmpty() ? app.getString(R.string.cr_default_country) : code;
    }

    public static <T> Lazy<T> F(LazyThreadSafetyMode mode, Function0<? extends T> initializer) {
        return LazyKt.lazy(mode, initializer);
    }

    /** a * b, or Long.MAX_VALUE / Long.MIN_VALUE when the product leaves the long range. */
    public static long K(long a, long b) {
        long high = Math.multiplyHigh(a, b);
        long low = a * b;
        if ((high == 0 && low >= 0) || (high == -1 && low < 0)) {
            return low;
        }
        return (a < 0) == (b < 0) ? Long.MAX_VALUE : Long.MIN_VALUE;
    }

    /** baseUrl with each entry of params added as a query parameter. */
    public static String D(String baseUrl, Map<String, String> params) {
        Uri.Builder builder = Uri.parse(baseUrl).buildUpon();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.appendQueryParameter(entry.getKey(), entry.getValue());
        }
        return builder.build().toString();
    }

    public static Object t(String json, Class<?> type) {
        return new Gson().fromJson(json, type);
    }

    public static Object g(String json, Class<?> type) {
        return new Gson().fromJson(json, type);
    }

    /** The platform typeface style of a Compose font weight and style: bold from weight 600 on, italic for style 1. */
    public static int v(androidx.compose.ui.text.font.r fontWeight, int fontStyle) {
        boolean bold = fontWeight.a >= 600;
        boolean italic = fontStyle == 1;
        return bold && italic ? android.graphics.Typeface.BOLD_ITALIC
                : bold ? android.graphics.Typeface.BOLD : italic ? android.graphics.Typeface.ITALIC : android.graphics.Typeface.NORMAL;
    }
}
