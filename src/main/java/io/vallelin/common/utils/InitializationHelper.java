/*
 * Stores SDK initialization state in the preferences from getSharedPreferencesInitState: an
 * enabled flag and the last initialization time in epoch milliseconds. shouldInitSDK compares the
 * time elapsed since that stored value with a minutes threshold from MainConfigFetch.
 * saveTimeOfInitialization must therefore run after each initialization for the throttle to work.
 */
package io.vallelin.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import io.vallelin.common.storage.CustomPreferenceManager;
import io.vallelin.xlog.XLog;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public class InitializationHelper {


    /**
     * commit writes synchronously and returns whether the write succeeded. Any Throwable,
     * including a failure to open the preferences, is logged and reported as false.
     */
    public static boolean setEnabled(Context context, boolean enabled) {

        try {
            SharedPreferences prefs = CustomPreferenceManager.getSharedPreferencesInitState(context);

            return prefs.edit().putBoolean("xm.initEnabledKey",
                        enabled).commit();

        } catch (Throwable t) {
            XLog.w(t);
        }

        return false;
    }


    public static boolean isEnabled(Context context) {

        SharedPreferences prefs =
                CustomPreferenceManager.getSharedPreferencesInitState(context);

        return prefs.getBoolean("xm.initEnabledKey",
                                        false);
    }


    public static boolean shouldInitSDK(Context context) {
        long lastInitializedAt = lastInitialized(context);

        // Zero is the default from lastInitialized when no time was ever saved, so the first run
        // always initializes.
        if (lastInitializedAt == 0) {
            return true;
        }

        Date nowDate = new Date();
        long timeSpentMillis = nowDate.getTime() - lastInitializedAt;

        // toMinutes truncates, so 59 minutes 59 seconds counts as 59.
        long timeSpentMinutes = TimeUnit.MILLISECONDS.toMinutes(timeSpentMillis);

        // The comparison is strictly greater: with a threshold of 60, 61 minutes returns true but
        // exactly 60 returns false. A saved time in the future gives a negative value and also
        // returns false.
        return timeSpentMinutes > MainConfigFetch.INSTANCE.getConfig(context).getAndroid().getMinutesBetweenSDKInit();
    }


    public static Long lastInitialized(Context context) {
        SharedPreferences prefs =
                CustomPreferenceManager.getSharedPreferencesInitState(context);
        return prefs.getLong("xm.lastInitialized", 0);
    }


    /**
     * apply queues the disk write and returns at once without a result.
     */
    public static void saveTimeOfInitialization(Context context) {
        CustomPreferenceManager.getSharedPreferencesInitState(context).edit().putLong(
                "xm.lastInitialized", new Date().getTime()).apply();
    }

    /**
     * Blocks until the write finishes, but the success result is dropped.
     */
    public static void saveTimeOfInitializationCommit(Context context) {
        CustomPreferenceManager.getSharedPreferencesInitState(context).edit().putLong(
                "xm.lastInitialized", new Date().getTime()).commit();
    }
}
