// Stand-in for the minified name com.google.common.util.concurrent.f: a class R8 merged from
// several roles: makes the location updates' PendingIntent (z), rethrows the errors that must not be caught (as the Rx-style callers expect
// before they wrap a failure), and reads the remote config's banner and interstitial ad spaces
// ({"default_networks_order": [nicknames], "configurations": [{"nickname", "network" (an
// AdNetworkType name), "ad_unit_id", "group_name", "custom_size"}]}) for AdConfigurator; i sets a
// ktor request's timeout.
package com.google.common.util.concurrent;

import com.garlano.coreprovider.ads.domain.AdNetworkType;
import com.garlano.coreprovider.ads.domain.BannerAdsConfiguration;
import com.garlano.coreprovider.ads.domain.CustomSize;
import com.garlano.coreprovider.ads.domain.InterstitialAdsConfiguration;
import com.garlano.ituner.ad.usecase.remote.RemoteBannerAdUnits;
import com.garlano.ituner.ad.usecase.remote.RemoteInterstitialAdUnits;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class f {
    private f() {
    }

    /**
     * The PendingIntent that location updates are delivered to (EventLink's lazy one, request code
     * 726007): a broadcast to this app's package, mutable so the system can add the locations.
     */
    public static android.app.PendingIntent z(android.content.Context context, int requestCode) {
        android.content.Intent intent = new android.content.Intent(context.getPackageName() + ".LOCATION_UPDATES")
                .setPackage(context.getPackageName());
        return android.app.PendingIntent.getBroadcast(context, requestCode, intent,
                android.app.PendingIntent.FLAG_UPDATE_CURRENT | android.app.PendingIntent.FLAG_MUTABLE);
    }

    /** Throws the throwable again when it is fatal (a VirtualMachineError, ThreadDeath or LinkageError). */
    @SuppressWarnings("deprecation")
    public static void G(Throwable throwable) {
        if (throwable instanceof VirtualMachineError) {
            throw (VirtualMachineError) throwable;
        }
        if (throwable instanceof ThreadDeath) {
            throw (ThreadDeath) throwable;
        }
        if (throwable instanceof LinkageError) {
            throw (LinkageError) throwable;
        }
    }

    /**
     * The banner ad space of the remote config. An MREC space ({@code mrec}) has the fixed
     * 300x250 size unless a configuration sets custom_size to false.
     */
    public static RemoteBannerAdUnits j(JSONObject json, boolean mrec) throws JSONException {
        List<BannerAdsConfiguration> configurations = new ArrayList<>();
        JSONArray array = json.getJSONArray("configurations");
        for (int index = 0; index < array.length(); index++) {
            JSONObject item = array.getJSONObject(index);
            boolean customSize = item.optBoolean("custom_size", mrec);
            configurations.add(new BannerAdsConfiguration(item.getString("nickname"),
                    AdNetworkType.valueOf(item.getString("network")), item.getString("ad_unit_id"), true,
                    customSize ? new CustomSize() : null, item.optString("group_name", null)));
        }
        return new RemoteBannerAdUnits(order(json), configurations);
    }

    /** The interstitial ad space of the remote config. */
    public static RemoteInterstitialAdUnits k(JSONObject json) throws JSONException {
        List<InterstitialAdsConfiguration> configurations = new ArrayList<>();
        JSONArray array = json.getJSONArray("configurations");
        for (int index = 0; index < array.length(); index++) {
            JSONObject item = array.getJSONObject(index);
            configurations.add(new InterstitialAdsConfiguration(item.getString("nickname"),
                    AdNetworkType.valueOf(item.getString("network")), item.getString("ad_unit_id"), true, null));
        }
        return new RemoteInterstitialAdUnits(order(json), configurations);
    }

    private static ArrayList<String> order(JSONObject json) throws JSONException {
        ArrayList<String> order = new ArrayList<>();
        JSONArray array = json.getJSONArray("default_networks_order");
        for (int index = 0; index < array.length(); index++) {
            order.add(array.getString(index));
        }
        return order;
    }

    /** The request's timeout in milliseconds (the served HttpTimeout capability of the request). */
    public static void i(io.ktor.client.request.d request, long millis) {
        request.getBuilder().setCapability(io.ktor.client.plugins.HttpTimeout.Plugin,
                new io.ktor.client.plugins.HttpTimeout.HttpTimeoutCapabilityConfiguration(millis, null, null));
    }
}
