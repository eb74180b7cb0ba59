/*
 * Reads device state into report objects: a battery level entry, a list of permission statuses,
 * and a random number that is not in a given list. The constructor's kind picks one lazily built
 * value, and each read method casts that value to the type it expects. A method therefore works
 * only on an instance whose kind supplies that type; kind 1 supplies SharedProviders' permission
 * map for readRequestedPermissions.
 */
package com.garlano.mytunerlib.alarmsync

import android.app.job.JobScheduler
import android.content.Context
import android.content.IntentFilter
import android.os.BatteryManager
import com.garlano.mytunerlib.ui.toggle.HomeScreenEntry
import com.garlano.mytunerlib.core.settings.SharedProviders
import com.garlano.mytunerlib.kinds.ModeNone
import com.garlano.mytunerlib.media.MediaItem
import com.garlano.mytunerlib.cache.key.CacheKey
import com.garlano.mytunerlib.callbacks.ThunkFunction
import com.tordato.countryradios.screens.home.HomeCleanupAction
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

class DeviceStatusProvider(val context: Context, kind: Int) {

    val lazyServices: Lazy<Any?>

    init {
        lazyServices = when (kind) {
            1 -> lazy(SharedProviders.PERMISSION_MAP_PROVIDER)
            2 -> lazy(ThunkFunction(this, 7))
            3 -> lazy(HomeCleanupAction(this, 17))
            else -> lazy(androidx.activity.compose.a(this, 27))
        }
    }

    fun getJobScheduler(): JobScheduler? {
        return lazyServices.value as JobScheduler?
    }

    fun readBatteryStatus(): HomeScreenEntry? {
        // The cast sits inside runCatching, so a missing service, a lazy holding another type or a
        // failing property read all leave level null and lead to the fallback.
        var level: Int? = runCatching {
            (lazyServices.value as BatteryManager?)?.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
        }.getOrNull()
        if (level == null) {
            // Fall back to the sticky battery broadcast
            val fallback: Int? = runCatching {
                val intent = context.applicationContext.registerReceiver(null, IntentFilter("android.intent.action.BATTERY_CHANGED"))
                    ?: return@runCatching null
                // Level over scale as a rounded percentage: level 1 and scale 3 give 33.33, which
                // rounds to 33; level 45 and scale 100 give 45.
                Math.rint((intent.getIntExtra("level", Int.MIN_VALUE).toFloat() / intent.getIntExtra("scale", Int.MIN_VALUE) * 100.0f).toDouble()).toInt()
            }.getOrNull()
            // Only a non-negative value that differs from the missing-extra default is kept;
            // otherwise, or after a failed read, the method returns null.
            level = if (fallback != null && fallback != Int.MIN_VALUE && fallback >= 0) fallback else null
        }
        if (level != null) {
            val now = System.currentTimeMillis()
            return HomeScreenEntry(0L, level, "play_date", now, now, false, ModeNone.TYPE_0)
        }
        return null
    }

    fun readRequestedPermissions(): MediaItem {
        val context = this.context
        val requestedPermissions: Array<String> = runCatching {
            androidx.activity.k.q(context.packageManager, context.packageName, 4096).requestedPermissions ?: arrayOf()
        }.getOrNull() ?: arrayOf()
        @Suppress("UNCHECKED_CAST")
        val permissionMap = lazyServices.value as HashMap<String, Int>
        val list = ArrayList<CacheKey>(permissionMap.size)
        for (name in permissionMap.keys) {
            // 2: not requested in the manifest; otherwise 1 or 0 depending on the runtime check
            val status = if (requestedPermissions.contains(name)) {
                if (androidx.activity.k.u(context, name)) 1 else 0
            } else {
                2
            }
            // Keys whose mapped id is null are skipped; the list follows the HashMap's iteration
            // order, not the order the map was written in.
            val entry = permissionMap[name]?.let { CacheKey(it, status, name) } ?: continue
            list.add(entry)
        }
        val now = System.currentTimeMillis()
        return MediaItem(0L, "saw_preferences_page", now, now, false, ModeNone.TYPE_0, list)
    }

    // Returns a random non-negative number; when it is already taken, the search runs in a child scope.
    @Suppress("UNCHECKED_CAST")
    suspend fun pickRandomNumberNotIn(variations: ArrayList<Int>): Int {
        val range = IntRange(0, Int.MAX_VALUE)
        val random = com.facebook.appevents.p_2.E(range)
        if (variations.isEmpty() || !variations.contains(random)) {
            return random
        }
        val result = CompletableDeferred<Int>()
        // coroutineScope returns only after the block and every child it starts finish; result
        // must be completed there, or the await below keeps suspending.
        coroutineScope(androidx.lifecycle.p0(range, variations, result, null, 5) as suspend CoroutineScope.() -> Any?)
        return result.await()
    }
}
