// Minified name androidx.datastore.core.okio.a: the app's R8 gave it to the media service's network
// reachability state. a_3 holds whether the network was last found reachable (the coordinator
// reports it with a failed play); a(state, continuation) checks it now: the device's active
// network must be connected with the internet capability.
// The check answers at once (it does not suspend) with a Boolean.
package androidx.datastore.core.okio;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.coroutines.Continuation;

public class a {
    public final Context context;
    public final AtomicBoolean a_3;

    public a(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.a_3 = new AtomicBoolean(reachable(this.context));
    }

    /** Whether the network is reachable now. */
    public static Object a(a state, Continuation<?> continuation) {
        return reachable(state.context);
    }

    @SuppressWarnings("deprecation")
    static boolean reachable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        Network network = manager.getActiveNetwork();
        NetworkCapabilities capabilities = network != null ? manager.getNetworkCapabilities(network) : null;
        if (capabilities != null) {
            return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
