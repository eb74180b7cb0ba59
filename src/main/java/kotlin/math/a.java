// Minified name kotlin.math.a: static helpers R8 merged into one class. Written for
// the build: the CrowdSDK's service locator (one object per process, built on first call with
// the application context: a the collection manager, l the true-time clock, d the instance id
// keeper, k the speed test engine, m a measurement uploader), and n, the time now as a Date (the
// metadata requests stamp their answers with it); v groups stored records by their kind
// (SyncRepository removes the sent ones kind by kind); A rounds to the nearest whole number.
package kotlin.math;

import android.content.Context;
import java.util.Date;
import kotlin.UninitializedPropertyAccessException;
import sdk.network.CrowdDatabaseHelper;
import sdk.network.DeviceInfoCollector;
import sdk.network.IdentityManager;
import sdk.network.MeasurementUploader;
import sdk.network.PermissionCollector;
import sdk.network.RepositoryHolder;
import sdk.network.StandbyBucketProvider;
import sdk.network.TimeSyncStore;
import sdk.network.TrueTimeClock;
import sdk.network.data.manager.CollectionManager;
import sdk.network.data.remote.network.HiveApi;
import sdk.network.data.remote.speedtest.SpeedTestEngine;
import sdk.network.repository.collectors.connectivity.ConnectivityCollector;
import sdk.network.repository.collectors.location.LocationCollector;

public final class a {
    private a() {
    }

    /** The value rounded to the nearest whole number, halves to even (kotlin.math.round). */
    public static double A(double value) {
        return Math.rint(value);
    }

    public static CollectionManager a(Context context) {
        return CollectionManager.INSTANCE.getInstance(context.getApplicationContext());
    }

    /** The clock, given its store on first use (SdkCore.initialize gives it the same one). */
    public static synchronized TrueTimeClock l(Context context) {
        try {
            TrueTimeClock.INSTANCE.getCachedResult();
        } catch (UninitializedPropertyAccessException e) {
            TrueTimeClock.INSTANCE.setCachedResult(
                    new TimeSyncStore(CrowdDatabaseHelper.Companion.getInstance(context)));
        }
        return TrueTimeClock.INSTANCE;
    }

    public static synchronized IdentityManager d(Context context) {
        IdentityManager manager = IdentityManager.Companion.getInstance();
        if (manager == null) {
            Context ctx = context.getApplicationContext();
            manager = new IdentityManager(new RepositoryHolder(ctx), CrowdDatabaseHelper.Companion.getInstance(ctx), l(ctx));
            IdentityManager.Companion.setInstance(manager);
        }
        return manager;
    }

    public static synchronized SpeedTestEngine k(Context context) {
        SpeedTestEngine engine = SpeedTestEngine.Companion.getInstance();
        if (engine == null) {
            Context ctx = context.getApplicationContext();
            engine = new SpeedTestEngine(d(ctx), CrowdDatabaseHelper.Companion.getInstance(ctx), a(ctx),
                    HiveApi.INSTANCE, StandbyBucketProvider.INSTANCE, PermissionCollector.INSTANCE, l(ctx),
                    DeviceInfoCollector.INSTANCE, LocationCollector.INSTANCE.getInstance(ctx));
            SpeedTestEngine.Companion.setInstance(engine);
        }
        return engine;
    }

    /** A new uploader; its callers keep the one they use (SdkCore.roaming, SdkCoordinator.workerConfig). */
    public static MeasurementUploader m(Context context) {
        Context ctx = context.getApplicationContext();
        return new MeasurementUploader(CrowdDatabaseHelper.Companion.getInstance(ctx), HiveApi.INSTANCE, l(ctx),
                ConnectivityCollector.INSTANCE.getInstance(ctx), new RepositoryHolder(ctx));
    }

    public static Date n() {
        return new Date();
    }

    /** Timed states grouped by their state (the key of the table each one is stored in), in their order. */
    public static <T extends com.garlano.mytunerlib.callbacks.TimedState> java.util.Map<com.garlano.mytunerlib.callbacks.catalog.states.BaseState, java.util.List<T>> v(
            java.util.List<? extends T> states) {
        java.util.Map<com.garlano.mytunerlib.callbacks.catalog.states.BaseState, java.util.List<T>> grouped = new java.util.LinkedHashMap<>();
        for (T state : states) {
            grouped.computeIfAbsent(state.getState(), key -> new java.util.ArrayList<>()).add(state);
        }
        return grouped;
    }
}
