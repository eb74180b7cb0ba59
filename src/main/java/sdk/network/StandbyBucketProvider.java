/*
 * Reports this app's standby bucket and whether the device is interactive, using UsageStatsManager
 * and PowerManager held in static fields that init sets once; init must run before either getter.
 */
package sdk.network;

import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.os.PowerManager;

import sdk.data.enums.StandbyBucket;

public final class StandbyBucketProvider {
    public static final StandbyBucketProvider INSTANCE = new StandbyBucketProvider();
    public static Context appContext;
    public static UsageStatsManager usageStatsManager;
    public static PowerManager powerManager;

    public static StandbyBucket getStandbyBucket() {
        // getAppStandbyBucket exists from API 28 (P), so older releases report UNKNOWN.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.P) {
            return StandbyBucket.UNKNOWN;
        }
        int constant = usageStatsManager.getAppStandbyBucket();
        // The raw bucket values 5 through 50 map to enum members; any other value, including ones
        // added by later platforms, gives UNKNOWN.
        switch (constant) {
            case 5: return StandbyBucket.EXEMPTED;
            case 10: return StandbyBucket.ACTIVE;
            case 20: return StandbyBucket.WORKING_SET;
            case 30: return StandbyBucket.FREQUENT;
            case 40: return StandbyBucket.RARE;
            case 45: return StandbyBucket.RESTRICTED;
            case 50: return StandbyBucket.NEVER;
            default: return StandbyBucket.UNKNOWN;
        }
    }

    /**
     * Any Exception from the call, including a NullPointerException when powerManager was never
     * set, yields null rather than false.
     */
    public static Boolean isInteractive2() {
        Boolean result = null;
        try {
            result = powerManager.isInteractive();
        } catch (Exception ignored) {
        }
        return result;
    }

    public final void init(Context context) {
        // Only the first call stores services; later contexts are ignored.
        if (appContext == null) {
            appContext = context;
            //noinspection ResourceType
            usageStatsManager = (UsageStatsManager) context.getSystemService("usagestats");
            //noinspection ResourceType
            powerManager = (PowerManager) (appContext != null ? appContext : null).getSystemService("power");
        }
    }
}
