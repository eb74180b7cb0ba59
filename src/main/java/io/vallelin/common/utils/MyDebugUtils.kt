/*
 * Reads and writes debug flags in the default preferences: general debugging, viz mode and
 * location update debugging, each false when unset.
 */
package io.vallelin.common.utils

import android.content.Context
import io.vallelin.common.storage.CustomPreferenceManager
import io.vallelin.xlog.XLog

object MyDebugUtils {

    fun isDebuggingOn(context: Context): Boolean {

        // Any failure reading preferences counts as debugging off.
        try {

            return CustomPreferenceManager.getDefaultSharedPreferences(context).getBoolean("x.allow.debugging", false)

        } catch (e: Throwable) {
            e.printStackTrace()
            return false
        }
    }


    fun _enableDebugging(context: Context): Boolean {
        return enableOrDisableDebugging(context, true)
    }

    fun _disableDebugging(context: Context): Boolean {
        return enableOrDisableDebugging(context, false)
    }

    @SuppressWarnings("all")
    fun enableOrDisableDebugging(context: Context, allow: Boolean): Boolean {
        return CustomPreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(
                "x.allow.debugging", allow).commit()
    }

    fun isViz(context: Context?): Boolean {

        // A null context counts as viz off; a failed read is logged and also gives false.
        context ?: return false

        val viz = try {
            CustomPreferenceManager.getDefaultSharedPreferences(context)
                    .getBoolean("VIZ_MODE_KEY", false)
        } catch (t: Throwable) {
            XLog.w(t)
            false
        }

        XLog.i("visual isViz = $viz")

        return viz
    }

    fun ___viz(context: Context, viz: Boolean) {
        // apply saves in the background, so no success result is available here.
        CustomPreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(
                "VIZ_MODE_KEY", viz)
                .apply()
    }

    fun locUpdatesDebug(context: Context): Boolean {
        // Unlike the other readers, this has no try, so a read failure reaches the caller.
        return CustomPreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean("LOC_DEBUG_KEY", false)
    }

    fun enableDisableLocUpdatesDebug(context: Context, isLocUpdatesDebugEnabled: Boolean) {
        // The commit result is discarded.
        CustomPreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean("LOC_DEBUG_KEY", isLocUpdatesDebugEnabled)
                .commit()
    }
}
