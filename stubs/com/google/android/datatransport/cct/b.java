// Stand-in for the minified name com.google.android.datatransport.cct.b: the backend that posts
// event batches to an endpoint (d) with a read timeout (g), written by its encoder (a_3, the served
// firebase-encoders DataEncoder), and its clocks (wall time f, uptime e).
// a(event) adds the device's facts to an event's metadata before it is stored; b(text) reads an
// endpoint address.
package com.google.android.datatransport.cct;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import com.google.android.datatransport.runtime.i;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public final class b {
    public final Context c;
    public final URL d;
    public final com.google.android.datatransport.runtime.time.a e;
    public final com.google.android.datatransport.runtime.time.a f;
    public final int g;
    public final com.google.firebase.encoders.DataEncoder a_3;

    public b(Context context, com.google.firebase.encoders.DataEncoder encoder, URL endpoint, com.google.android.datatransport.runtime.time.a wallClock,
            com.google.android.datatransport.runtime.time.a uptimeClock, int readTimeoutMs) {
        this.c = context;
        this.a_3 = encoder;
        this.d = endpoint;
        this.f = wallClock;
        this.e = uptimeClock;
        this.g = readTimeoutMs;
    }

    public static URL b(String address) {
        try {
            return new URL(address);
        } catch (MalformedURLException e) {
            throw new IllegalArgumentException("Invalid url: " + address, e);
        }
    }

    public i a(i event) {
        Map<String, String> metadata = new HashMap<>(event.f);
        metadata.put("sdk-version", String.valueOf(Build.VERSION.SDK_INT));
        metadata.put("model", String.valueOf(Build.MODEL));
        metadata.put("hardware", String.valueOf(Build.HARDWARE));
        metadata.put("device", String.valueOf(Build.DEVICE));
        metadata.put("product", String.valueOf(Build.PRODUCT));
        metadata.put("os-uild", String.valueOf(Build.ID));
        metadata.put("manufacturer", String.valueOf(Build.MANUFACTURER));
        metadata.put("fingerprint", String.valueOf(Build.FINGERPRINT));
        metadata.put("tz-offset", String.valueOf(TimeZone.getDefault().getOffset(Calendar.getInstance().getTimeInMillis()) / 1000));
        NetworkInfo network = ((ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        metadata.put("net-type", String.valueOf(network == null ? -1 : network.getType()));
        int subtype = network == null ? 0 : network.getSubtype();
        metadata.put("mobile-subtype", String.valueOf(subtype < 0 ? 0 : subtype));
        metadata.put("country", Locale.getDefault().getCountry());
        metadata.put("locale", Locale.getDefault().getLanguage());
        TelephonyManager telephony = (TelephonyManager) c.getSystemService(Context.TELEPHONY_SERVICE);
        String simOperator = telephony == null ? null : telephony.getSimOperator();
        metadata.put("mcc_mnc", simOperator == null ? "" : simOperator);
        int versionCode;
        try {
            versionCode = c.getPackageManager().getPackageInfo(c.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            versionCode = -1;
        }
        metadata.put("application_build", Integer.toString(versionCode));
        return new i(event.a, event.b, event.c, event.d, event.e, metadata, event.g, event.h, event.i, event.j);
    }
}
