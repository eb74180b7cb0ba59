// Stand-in for the minified name com.google.common.util.concurrent.e: a class R8 merged from
// several roles. Written here: the ad use case factory the Application calls. It builds the ad
// networks (AdMob, CloudX with the app's CloudX key) keyed by their AdNetworkType name, and the ad
// configurator over them and the manifest's meta-data. f: the served awaitClose (a producer waits
// for its channel to close, then cleans up). E, B, F read a JSON object, array and number.
// Written for the build: it names the app's ad use case and networks.
package com.google.common.util.concurrent;

import android.os.Bundle;

import com.garlano.coreprovider.ads.network.AdMobNetwork;
import com.garlano.coreprovider.ads.network.AdNetwork;
import com.garlano.coreprovider.ads.network.CloudXNetwork;
import com.garlano.ituner.ObfuscatedApplicationBase;
import com.garlano.ituner.ad.usecase.AdUseCaseViewModel;
import com.tordato.radios.egypt.R;

import java.util.LinkedHashMap;

public final class e {
    private e() {
    }

    /** coil.a's one image loader for the app: Coil's loader, with no interceptors of the app's own. */
    public static coil.n k(android.content.Context context) {
        return new coil.n(java.util.Collections.emptyList());
    }

    /** The element as a JSON object, null when it is none. */
    public static com.google.gson.JsonObject E(com.google.gson.JsonElement element) {
        return element != null && element.isJsonObject() ? element.getAsJsonObject() : null;
    }

    /** The object's array under name, null when it is missing or not an array. */
    public static com.google.gson.JsonArray B(com.google.gson.JsonObject object, String name) {
        com.google.gson.JsonElement value = object.get(name);
        return value != null && value.isJsonArray() ? value.getAsJsonArray() : null;
    }

    /** The object's whole number under name, null when it is missing or not a number. */
    public static Integer F(com.google.gson.JsonObject object, String name) {
        com.google.gson.JsonElement value = object.get(name);
        return value != null && value.isJsonPrimitive() && value.getAsJsonPrimitive().isNumber() ? value.getAsInt() : null;
    }

    public static AdUseCaseViewModel l(ObfuscatedApplicationBase application, Bundle metaData) {
        LinkedHashMap<String, Object> networks = new LinkedHashMap<>();
        for (AdNetwork network : new AdNetwork[]{new AdMobNetwork(), new CloudXNetwork(application.getString(R.string.cloudx_app_key))}) {
            networks.put(network.getNetwork().name(), network);
        }
        return new AdUseCaseViewModel(application, metaData, networks);
    }

    /** The served awaitClose: waits until the producer's channel closes, then runs block. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object f(kotlinx.coroutines.channels.ProducerScope<?> scope, kotlin.jvm.functions.Function0 block,
            kotlin.coroutines.Continuation continuation) {
        return kotlinx.coroutines.channels.ProduceKt.awaitClose(scope, block, continuation);
    }
}
