// Stand-in for the minified name io.ktor.util.pipeline.k: helpers the code calls under this name:
// z rethrows the failure a continuation was resumed with (Kotlin's Result.throwOnFailure), l logs a
// transport message at debug level under the "TRuntime." tag, u runs a runnable on the main thread,
// d asks the catalogue server for the home tabs, e turns one of them into the tab the home screens show.
package io.ktor.util.pipeline;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.core.os.ConfigurationCompat;

import com.garlano.ituner.repositories.hometabs.HomeTabInfo;
import com.garlano.ituner.repositories.hometabs.HomeTabPlayableInfo;
import com.garlano.mytuner.dataprovider.api.APIBody;
import com.garlano.mytuner.dataprovider.api.APIResponse;
import com.garlano.mytuner.dataprovider.api.MyTunerApi;
import com.garlano.mytuner.dataprovider.helpers.PreferencesHelpers;
import com.squareup.moshi.Moshi;
import com.tordato.radios.egypt.R;

import java.util.ArrayList;
import java.util.List;

public final class k {
    private k() {
    }

    /** Throws the exception held by a failed Result value; any other value passes. */
    public static void z(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    /** Logs format (with its one argument) under "TRuntime." + tag when that tag logs debug messages. */
    public static void l(Object argument, String tag, String format) {
        String fullTag = "TRuntime." + tag;
        if (Log.isLoggable(fullTag, Log.DEBUG)) {
            Log.d(fullTag, String.format(format, argument));
        }
    }

    /** Runs the runnable on the main thread: at once when called there, else posted to its looper. */
    public static void u(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    /**
     * The home tabs for the app's codename (manifest meta-data), default country and locale, with the
     * device token the server handed out (the catalogue API's own client and Moshi); null when the
     * request fails.
     */
    public static List<APIResponse.HomeTab> d(Context context, Moshi moshi) {
        return d(context, moshi, "");
    }

    /** The home tabs request naming the kind of top stations the country tab holds (empty: the server's own). */
    public static List<APIResponse.HomeTab> d(Context context, Moshi moshi, String topType) {
        String locale = ConfigurationCompat.getLocales(context.getResources().getConfiguration()).get(0).toString();
        String country = PreferencesHelpers.getStringSetting(context, R.string.pref_key_default_country, "");
        String deviceToken = MyTunerApi.getDeviceToken();
        String codename = "";
        try {
            // The codename is the manifest meta-data the Application reads at its start too.
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            if (metaData != null) {
                codename = metaData.getString(context.getString(R.string.manifest_key_app_def_codename), "");
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return MyTunerApi.getHomeTabs(new APIBody.HomeBody(codename, country, locale, "", deviceToken, topType));
    }

    /** A server tab as the home screens read it: its name, its key as type, radios by id and podcasts. */
    public static HomeTabInfo e(APIResponse.HomeTab tab) {
        List<Object> items = new ArrayList<>();
        for (APIResponse.HomeTabItem item : tab.tabItems) {
            if (item.radioId != null) {
                items.add(new HomeTabPlayableInfo.RadioData(item.radioId));
            } else if (item.podcast != null) {
                items.add(new HomeTabPlayableInfo.PodcastData(item.podcast));
            }
        }
        return new HomeTabInfo(tab.name, tab.key, items);
    }
}
