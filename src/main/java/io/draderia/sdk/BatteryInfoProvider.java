/*
 * Builds a BatteryInfo snapshot from the sticky battery intent, converting its raw extras into a
 * status, percentage, plug type and optional temperature.
 */
package io.draderia.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Reads battery state from the sticky `BATTERY_CHANGED` broadcast;
 * returns null when no broadcast is available.
 */
public final class BatteryInfoProvider {
    public static final BatteryInfoProvider INSTANCE = new BatteryInfoProvider();

    private BatteryInfoProvider() {}

    private final IntentFilter batteryFilter() {
        return new IntentFilter("android.intent.action.BATTERY_CHANGED");
    }

    public final BatteryInfo getBatteryStatus(Context context) {
        IntentFilter filter = batteryFilter();
        Integer noTemperature = null;
        // A null receiver registers nothing and just returns the last sticky broadcast, or null if
        // none exists.
        Intent intent = context.registerReceiver(null, filter);
        if (intent == null) {
            return null;
        }
        int status = intent.getIntExtra("status", -1);
        int level = intent.getIntExtra("level", -1);
        int scale = intent.getIntExtra("scale", -1);
        // Scales level to 0..100, so level 45 with scale 50 gives 4500 / 50 = 90; a missing level
        // or non-positive scale yields 0 and avoids dividing by zero.
        int percent = level >= 0 && scale > 0 ? level * 100 / scale : 0;
        BatteryPlugType plugType = BatteryPlugType.Companion.fromValue(intent.getIntExtra("plugged", -1));
        int temperature = intent.getIntExtra("temperature", Integer.MIN_VALUE);
        Integer boxedTemperature = temperature;
        // Integer.MIN_VALUE marks a missing temperature extra, which is reported as null.
        Integer reportedTemperature = temperature != Integer.MIN_VALUE ? boxedTemperature : noTemperature;
        BatteryStatus batteryStatus = BatteryStatus.Companion.fromCode(status);
        return new BatteryInfo(batteryStatus, percent, plugType, reportedTemperature);
    }
}
