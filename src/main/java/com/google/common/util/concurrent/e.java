// Stand-in for the minified name com.google.common.util.concurrent.e: a class R8 merged from
// several roles. Written here: the ad use case factory the Application calls. It builds the ad
// networks (AdMob, CloudX with the app's CloudX key) keyed by their AdNetwork2 name, and the ad
// configurator over them and the manifest's meta-data. f: the served awaitClose (a producer waits
// for its channel to close, then cleans up).
// Written for the knot: it names the knot's ad use case and networks.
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
