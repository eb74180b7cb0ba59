// Stand-in for the minified name io.ktor.http.cio.i: a class R8 merged from several roles: loads a
// drawable resource (vector drawables included), handing on to AppCompatResources, and reads one
// interstitial frequency cap of the remote config ({"max_impressions", "cap_period_value",
// "ad_unit", "cap_period", "cap_all_ad_units"}) for AdConfigurator; c is the served awaitClose;
// n(time, h, m, s, ms) is the given time of day on the date of a timestamp (SyncRepository's day
// bounds); p(time) the date of a timestamp as yyyy-MM-dd (the day a country statistics group
// is sent under).
package io.ktor.http.cio;

import com.garlano.coreprovider.ads.domain.RemoteFrequencyCap;

import org.json.JSONException;
import org.json.JSONObject;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import androidx.appcompat.content.res.AppCompatResources;

public final class i {
    private i() {
    }

    /** The drawable with the given id, or null when the context cannot load it. */
    public static Drawable l(Context context, int resId) {
        return AppCompatResources.getDrawable(context, resId);
    }

    /** The frequency cap the object describes; a cap with no ad unit applies to every unit. */
    public static RemoteFrequencyCap s(JSONObject json) throws JSONException {
        return new RemoteFrequencyCap(json.getInt("max_impressions"), json.getInt("cap_period_value"),
                json.isNull("ad_unit") ? null : json.optString("ad_unit", null), json.getInt("cap_period"),
                json.optBoolean("cap_all_ad_units", false));
    }

    public static long n(long time, int hour, int minute, int second, int millisecond) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, second);
        calendar.set(Calendar.MILLISECOND, millisecond);
        return calendar.getTimeInMillis();
    }

    /** The served awaitClose: waits until the producer's channel closes, then runs block. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object c(kotlinx.coroutines.channels.ProducerScope<?> scope, kotlin.jvm.functions.Function0 block,
            kotlin.coroutines.Continuation continuation) {
        return kotlinx.coroutines.channels.ProduceKt.awaitClose(scope, block, continuation);
    }

    /** The date of the timestamp in the device's time zone, as yyyy-MM-dd. */
    public static String p(long time) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(time));
    }
}
