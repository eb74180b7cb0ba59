/*
 * Gathers a snapshot of device state (build identity, this app's package version, location
 * provider state, battery readings, memory use and thermal status) into SystemInfo model objects.
 * init stores the application context and the system services in static fields, and only its first
 * call takes effect. getGeneralInfo and getSystemInfo both read those statics, so init must run
 * before either of them. getSystemInfo builds the battery part, then calls getGeneralInfo, then
 * builds the memory and thermal parts. collect takes a snapshot and discards it, and onStop does
 * no work.
 */
package sdk.network;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Debug;
import android.os.PowerManager;

import java.util.Map;

import sdk.data.model.systemInfo.BatteryInfo;
import sdk.data.model.systemInfo.GeneralInfo;
import sdk.data.model.systemInfo.LocationProvider;
import sdk.data.model.systemInfo.MemoryInfo;
import sdk.data.model.systemInfo.SystemInfo;
import sdk.data.model.systemInfo.ThermalInfo;
import sdk.data.model.systemInfo.ThermalInfoKt;

public final class DeviceInfoCollector extends BaseCollector {
    public static final DeviceInfoCollector INSTANCE = new DeviceInfoCollector();
    public static Context appContext;
    public static ActivityManager activityManager;
    public static PowerManager powerManager;

    public static BatteryManager batteryManager;
    /**
     * Each null Build string becomes "", except the OS release, which becomes "unknown", so the
     * model gets non-null text for these; securityPatch may still be null.
     */
    public static GeneralInfo getGeneralInfo() {
        Context context = appContext;
        String manufacturer = android.os.Build.MANUFACTURER;
        if (manufacturer == null) manufacturer = "";
        String model = android.os.Build.MODEL;
        if (model == null) model = "";
        String brand = android.os.Build.BRAND;
        if (brand == null) brand = "";
        String product = android.os.Build.PRODUCT;
        if (product == null) product = "";
        String device = android.os.Build.DEVICE;
        if (device == null) device = "";
        String hardware = android.os.Build.HARDWARE;
        if (hardware == null) hardware = "";

        String osVersion = android.os.Build.VERSION.RELEASE;
        if (osVersion == null) osVersion = "unknown";
        int androidVersion = android.os.Build.VERSION.SDK_INT;
        String securityPatch = android.os.Build.VERSION.SECURITY_PATCH;
        String buildId = android.os.Build.ID;
        if (buildId == null) buildId = "";

        PackageManager pm = context.getPackageManager();
        String packageName = context.getPackageName();
        String installedPackage = null;
        Long versionCode = null;
        // If the package lookup throws NameNotFoundException, installedPackage and versionCode
        // both stay null.
        try {
            android.content.pm.PackageInfo pkgInfo = pm.getPackageInfo(packageName, 0);
            installedPackage = pkgInfo.packageName;
            // getLongVersionCode exists from API 28; older releases only have the int versionCode,
            // which is widened to long.
            if (androidVersion >= 28) {
                versionCode = pkgInfo.getLongVersionCode();
            } else {
                versionCode = (long) pkgInfo.versionCode;
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }

        android.location.LocationManager lm = (android.location.LocationManager)
                context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps = lm.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER);
        boolean network = lm.isProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER);
        LocationProvider locationProvider;
        // Both providers on gives BOTH, GPS alone gives GPS, and neither gives NONE.
        if (gps && network) {
            locationProvider = LocationProvider.BOTH;
        } else if (gps) {
            locationProvider = LocationProvider.GPS;
        } else if (network) {
            locationProvider = LocationProvider.NETWORK;
        } else {
            locationProvider = LocationProvider.NONE;
        }

        return new GeneralInfo(manufacturer, model, brand, product, device, hardware,
                osVersion, androidVersion, securityPatch, buildId, installedPackage, versionCode, locationProvider);
    }

    public static SystemInfo getSystemInfo() {
        Context context = appContext;

        // The battery intent can be null; every extra read from it is then null rather than a
        // default.
        Intent batteryIntent = androidx.media3.container.b.c("android.intent.action.BATTERY_CHANGED", context, null);
        Integer level = batteryIntent != null ? batteryIntent.getIntExtra("level", -1) : null;
        // The -1 default marks a missing extra, so any negative level is treated as absent.
        if (level != null && level < 0) level = null;

        Integer scale = batteryIntent != null ? batteryIntent.getIntExtra("scale", -1) : null;
        if (scale != null && scale <= 0) scale = null;
        Integer batteryLevel = null;
        if (level != null && scale != null) {
            // The percentage uses integer division and truncates: level 57 with scale 200 gives
            // 5700 / 200 = 28. Without both extras it falls back to the BatteryManager capacity
            // property (4), and a negative result from that also gives null.
            batteryLevel = ((int) level * 100) / (int) scale;
        } else if (batteryManager != null) {
            int val = batteryManager.getIntProperty(4);
            batteryLevel = val >= 0 ? val : null;
        }
        Integer status = batteryIntent != null ? batteryIntent.getIntExtra("status", -1) : null;
        // Zero and the -1 default both count as no status.
        if (status != null && status <= 0) status = null;
        Integer plugged = batteryIntent != null ? batteryIntent.getIntExtra("plugged", -1) : null;
        if (plugged != null && plugged < 0) plugged = null;
        // isCharging stays null when status is unknown, rather than becoming false.
        Boolean isCharging = null;
        if (status != null) {
            int s = status;
            isCharging = (s == 2 || s == 5); // CHARGING or FULL
        }

        Integer health = batteryIntent != null ? batteryIntent.getIntExtra("health", -1) : null;
        if (health != null && health <= 0) health = null;
        Float temperature = null;
        Integer batteryTemp = batteryIntent != null ? batteryIntent.getIntExtra("temperature", -1) : null;
        if (batteryTemp != null && batteryTemp < 0) batteryTemp = null;
        if (batteryTemp != null) {
            // The extra is in tenths of a degree Celsius, so 315 becomes 31.5f.
            temperature = batteryTemp / 10.0f;
        }
        Integer voltage = batteryIntent != null ? batteryIntent.getIntExtra("voltage", -1) : null;
        if (voltage != null && voltage < 0) voltage = null;
        String technology = batteryIntent != null ?
                batteryIntent.getStringExtra("technology") : null;
        // If the intent exists but lacks the extra, the battery is reported as present.
        Boolean present = batteryIntent != null ?
                batteryIntent.getBooleanExtra("present", true) : null;

        // Integer.MIN_VALUE from getIntProperty means the reading is unavailable and maps to null.
        // For the charge counter only, 0 is also treated as unavailable.
        Integer chargeCounter = null;
        if (batteryManager != null) {
            int counter = batteryManager.getIntProperty(1);
            chargeCounter = (int)counter == Integer.MIN_VALUE || (int)counter == 0 ? null : counter; // CHARGE_COUNTER
        }
        Integer currentNow = null;
        if (batteryManager != null) {
            int now = batteryManager.getIntProperty(2);
            currentNow = (int)now == Integer.MIN_VALUE ? null : now; // CURRENT_NOW
        }
        Integer currentAvg = null;
        if (batteryManager != null) {
            int avg = batteryManager.getIntProperty(3);
            currentAvg = (int)avg == Integer.MIN_VALUE ? null : avg; // CURRENT_AVERAGE
        }
        Long energyCounter = null;
        // Any Throwable from the long property read leaves energyCounter null instead of failing
        // the whole snapshot.
        try {
            if (batteryManager != null) {
                long ec = batteryManager.getLongProperty(5); // ENERGY_COUNTER
                energyCounter = (long)ec == Long.MIN_VALUE ? null : ec;
            }
        } catch (Throwable t) {
            // ignored
        }

        Boolean isPowerSave = null;
        // This looks up PowerManager from the context again instead of using the static field; a
        // null manager leaves isPowerSave null.
        PowerManager pm = context.getSystemService(PowerManager.class);
        if (pm != null) {
            isPowerSave = pm.isPowerSaveMode();
        }
        BatteryInfo battery = new BatteryInfo(batteryLevel, level, scale, isCharging,
                status, plugged, health, temperature, voltage, technology, present,
                isPowerSave, chargeCounter, currentNow, currentAvg, energyCounter);

        // General info is rebuilt on every call, including the package and location lookups.
        GeneralInfo general = getGeneralInfo();

        ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
        // This relies on the activityManager that init set. totalMem and availMem are in bytes,
        // while the memory classes are in megabytes.
        activityManager.getMemoryInfo(memInfo);
        long totalRam = memInfo.totalMem;
        long availableRam = memInfo.availMem;
        boolean isLowRam = memInfo.lowMemory;
        int memoryClass = activityManager.getMemoryClass();
        int largeMemoryClass = activityManager.getLargeMemoryClass();
        int javaHeapKb = 0;
        int nativeHeapKb = 0;
        int totalPssKb = 0;
        Debug.MemoryInfo debugInfo = new Debug.MemoryInfo();
        Debug.getMemoryInfo(debugInfo);
        Map<String, String> memStats = debugInfo.getMemoryStats();
        // The summary entries hold kilobyte values as strings. When a key is absent, or its parse
        // returns null, the matching Debug.MemoryInfo field is used instead: dalvikPss, nativePss
        // or getTotalPss.
        String javaHeapStr = memStats.get("summary.java-heap");
        Integer javaHeapParsed;
        if (javaHeapStr != null && (javaHeapParsed = kotlin.text.v.S(10, javaHeapStr)) != null) {
            javaHeapKb = javaHeapParsed;
        } else {
            javaHeapKb = debugInfo.dalvikPss;
        }
        String nativeHeapStr = memStats.get("summary.native-heap");
        Integer nativeHeapParsed;
        if (nativeHeapStr != null && (nativeHeapParsed = kotlin.text.v.S(10, nativeHeapStr)) != null) {
            nativeHeapKb = nativeHeapParsed;
        } else {
            nativeHeapKb = debugInfo.nativePss;
        }
        String totalPssStr = memStats.get("summary.total-pss");
        Integer totalPssParsed;
        if (totalPssStr != null && (totalPssParsed = kotlin.text.v.S(10, totalPssStr)) != null) {
            totalPssKb = totalPssParsed;
        } else {
            totalPssKb = debugInfo.getTotalPss();
        }
        // otherPss is taken straight from the field, with no stats-map lookup.
        int otherPssKb = debugInfo.otherPss;
        MemoryInfo memory = new MemoryInfo(totalRam, availableRam, isLowRam,
                memoryClass, largeMemoryClass, totalPssKb, javaHeapKb, nativeHeapKb,
                otherPssKb);

        String statusStr;
        // getCurrentThermalStatus exists only from API 29 (Q), so older releases report the fixed
        // string THERMAL_STATUS_NONE.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            statusStr = "THERMAL_STATUS_NONE";
            return new SystemInfo(battery, general, memory,
                    new ThermalInfo(statusStr));
        }
        PowerManager pmThermal = powerManager;
        // Without a PowerManager the status falls back to 0, which goes through statusToString
        // like any other value.
        int thermalStatus = pmThermal != null ? pmThermal.getCurrentThermalStatus() : 0;
        statusStr = ThermalInfoKt.statusToString(thermalStatus);
        return new SystemInfo(battery, general, memory,
                new ThermalInfo(statusStr));
    }

    /**
     * A non-null appContext means init already ran, so later calls are ignored even if they pass a
     * different context.
     */
    public final void init(Context context) {
        Context current = appContext;
        if (current != null) {
            return;
        }
        appContext = context;
        activityManager = (ActivityManager) context.getSystemService(
                Context.ACTIVITY_SERVICE);
        Context c = appContext;
        powerManager = (PowerManager) (c != null ? c :
                null).getSystemService(PowerManager.class);
        //noinspection ConstantConditions
        Context c2 = appContext;
        batteryManager = (BatteryManager) (c2 != null ? c2 :
                null).getSystemService(BatteryManager.class);
    }

    /**
     * Nothing is held open by this collector, so stopping just returns Unit.
     */
    @Override
    public Object onStop(kotlin.coroutines.Continuation continuation) {
        return kotlin.Unit.INSTANCE;
    }

    /**
     * The snapshot is built for its side effects only: its result is dropped and the status is
     * always STARTED.
     */
    @Override
    public Object collect(kotlin.coroutines.Continuation continuation) {
        getSystemInfo();
        return CollectorStatus.STARTED;
    }
}
