/*
 * Reads usage values stored in the application's SharedPreferences, opened under the name y.c
 * returns for the app. These values are the sessions count, the first-click flag, the first launch
 * time and a zapping counter tied to one month. getMonthlyZappingCounter compares the stored month
 * id with the current month. When they differ, it writes the new id with a zero counter, so the
 * counter starts over each calendar month.
 */
package com.garlano.ituner.usagetracker;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.compose.runtime.snapshots.y;

import com.garlano.ituner.ObfuscatedApplicationBase;
import com.tordato.radios.egypt.R;

import java.util.Calendar;

public final class UsageTracker {
    public final ObfuscatedApplicationBase app;

    public UsageTracker(ObfuscatedApplicationBase obfuscatedApplicationBase) {
        this.app = obfuscatedApplicationBase;
    }

    /**
     * Passes the first_session_first_click_complete resource and true to _COROUTINE.a.B;
     * isFirstClickComplete queries the same resource key.
     */
    public final void markFirstClickComplete() {
        _COROUTINE.a.B(this.app, R.string.first_session_first_click_complete, true);
    }

    public final MonthlyZappingCounterData getMonthlyZappingCounter() {
        Calendar instance = Calendar.getInstance();
        // Calendar field 1 is YEAR and field 2 is MONTH. MONTH is zero-based, hence the + 1 below,
        // so Calendar month 11 gives an id ending in 12.
        int year = instance.get(1);
        int month = instance.get(2);
        ObfuscatedApplicationBase obfuscatedApplicationBase = this.app;
        // A missing month id reads as 0. A yyyymm id is never 0, so the first call on a device
        // always takes the reset branch.
        int storedMonthId = obfuscatedApplicationBase.getSharedPreferences(y.c(obfuscatedApplicationBase), Context.MODE_PRIVATE).getInt(obfuscatedApplicationBase.getString(R.string.pref_key_other_smartphone_zapping_counter_month_id), 0);
        long storedCounter = _COROUTINE.a.n(obfuscatedApplicationBase, R.string.pref_key_other_smartphone_zapping_counter_per_month, 0L);
        int monthNumber = month + 1;
        // Month id has the form yyyymm
        int monthId = (year * 100) + monthNumber;
        // Same month: the stored counter is returned unchanged and nothing is written.
        if (storedMonthId == monthId) {
            return new MonthlyZappingCounterData(monthId, storedCounter);
        }
        SharedPreferences.Editor edit = obfuscatedApplicationBase.getSharedPreferences(y.c(obfuscatedApplicationBase), Context.MODE_PRIVATE).edit();
        edit.putInt(obfuscatedApplicationBase.getString(R.string.pref_key_other_smartphone_zapping_counter_month_id), monthId);
        edit.putLong(obfuscatedApplicationBase.getString(R.string.pref_key_other_smartphone_zapping_counter_per_month), 0L);
        // apply queues the write and returns at once. The returned object already reports the new
        // id and a zero counter without waiting for storage.
        edit.apply();
        return new MonthlyZappingCounterData(monthId, 0L);
    }

    /** The sessions count and the first launch time (timestamp, -1 when not stored). */
    public final UsageStatsData getUsageStats() {
        return new UsageStatsData(getSessionsCount(), _COROUTINE.a.n(this.app, R.string.pref_key_first_launch_time, -1L));
    }

    public final int getSessionsCount() {
        ObfuscatedApplicationBase obfuscatedApplicationBase = this.app;
        // Returns 0 when no sessions count has been stored yet.
        return obfuscatedApplicationBase.getSharedPreferences(y.c(obfuscatedApplicationBase), Context.MODE_PRIVATE).getInt(obfuscatedApplicationBase.getString(R.string.pref_key_other_sessions_count), 0);
    }

    public final boolean isFirstClickComplete() {
        return _COROUTINE.a.m(this.app, R.string.first_session_first_click_complete, false);
    }
}
