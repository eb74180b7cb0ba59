/*
 * Supplies values on demand for lazy properties elsewhere: each SharedProviders instance carries a
 * kind, and invoke switches on it to decode a key string, build a fresh executor, dispatcher,
 * mutex or deferred pair, return the permission id map, or run a check. invoke caches nothing, so
 * every call builds a new object; callers such as DeviceStatusProvider hand a constant to lazy,
 * which keeps the first result. All companion instances use arity 0 to match Function0.
 */
package com.garlano.mytunerlib.core.settings

import android.os.Build
import com.garlano.mytunerlib.app.AppConstants
import com.garlano.mytunerlib.kinds.AbstractRecord
import com.garlano.mytunerlib.platform.DeviceIdentity
import com.garlano.mytunerlib.platform.MultithreadedErrorCheckable
import com.garlano.mytunerlib.text.codec.StringDecoder
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.o1
import java.util.Locale
import java.util.concurrent.Executors
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.sync.Mutex

class SharedProviders(arity: Int, val kind: Int) : Lambda<Any?>(arity), Function0<Any?> {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> o1.z(5)
            1 -> StringDecoder.decodeString("extra_calendar")
            2 -> o1.z(1)
            3 -> o1.z(9)
            4 -> o1.z(4)
            5 -> StringDecoder.decodeString("artist")
            6 -> StringDecoder.decodeString("radios")
            7 -> StringDecoder.decodeString("os_push_token")
            8 -> org.chromium.support_lib_boundary.util.a.t(*arrayOf<AbstractRecord>())
            // A new single-thread executor wrapped as a coroutine dispatcher on every call, so
            // each lazy built on this owns its own thread.
            9 -> Executors.newSingleThreadExecutor().asCoroutineDispatcher()
            // A new unlocked Mutex per call; callers share a lock only if they share the lazy that
            // holds it.
            10 -> Mutex()
            11 -> StringDecoder.decodeString("filter_origin")
            // Always throws; a synchronized Kotlin lazy built on this does not store the failure
            // and runs it again on the next read.
            12 -> throw Throwable()
            // Takes the first letter of each lowercased word, 'a' and 'z', giving the CharRange
            // 'a'..'z'.
            13 -> "ArrayIndexOutOfBoundsException".lowercase(Locale.ROOT).first().."ZipEntry".lowercase(Locale.ROOT).first()
            // Picks one char at random from the CharRange held by StringDecoder.digitKey; the cast
            // fails if that lazy holds anything else, and an empty range throws.
            14 -> (StringDecoder.digitKey.value as CharRange).random()
            15 -> StringDecoder.decodeString("sb_playable_progress")
            // Locale.ROOT keeps the lowercasing the same under every device locale, so an 'I'
            // never turns into a dotless 'ı'.
            16 -> (DeviceIdentity().identifier.value as String).lowercase(Locale.ROOT)
            // Two fresh, uncompleted deferreds per call, so no two lazies share completion state.
            17 -> MultithreadedErrorCheckable(CompletableDeferred(), CompletableDeferred())
            18 -> Executors.newSingleThreadExecutor()
            19 -> StringDecoder.decodeString("most_popular")
            20 -> StringDecoder.decodeString("musics_screen")
            21 -> StringDecoder.decodeString("near_me")
            22 -> StringDecoder.decodeString("notification_command")
            23 -> StringDecoder.decodeString("next_alarm_at")
            24 -> StringDecoder.decodeString("next_radio")
            25 -> StringDecoder.decodeString("object_id")
            // A new mutable map on every call, from permission name to numeric id: 16 entries with
            // ids 1 to 15 and 17. DeviceStatusProvider reports one status per key and carries the
            // id along.
            26 -> hashMapOf(
                "android.permission.ACCESS_BACKGROUND_LOCATION" to 1,
                "android.permission.ACCESS_FINE_LOCATION" to 2,
                "android.permission.ACCESS_COARSE_LOCATION" to 3,
                "android.permission.ACCESS_LOCATION_EXTRA_COMMANDS" to 4,
                "android.permission.ACTIVITY_RECOGNITION" to 5,
                "android.permission.WAKE_LOCK" to 6,
                "android.permission.RECEIVE_BOOT_COMPLETED" to 7,
                "android.permission.ACCESS_WIFI_STATE" to 8,
                "android.permission.ACCESS_NETWORK_STATE" to 9,
                "android.permission.INTERNET" to 10,
                "android.permission.BLUETOOTH" to 11,
                "android.permission.BLUETOOTH_CONNECT" to 12,
                "android.permission.BLUETOOTH_ADMIN" to 13,
                "android.permission.BLUETOOTH_SCAN" to 14,
                "android.permission.FOREGROUND_SERVICE" to 15,
                "android.permission.NEARBY_WIFI_DEVICES" to 17
            )
            27 -> true
            // The looper of the object obtained for AppConstants.WORKER_THREAD, fetched again on
            // each call.
            28 -> com.facebook.appevents.ml.i.v(AppConstants.WORKER_THREAD).looper
            else -> Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
        }
    }

    /**
     * One shared instance per kind, numbered in declaration order from 0 to 29; the instances hold
     * no mutable state, so one instance serves every caller.
     */
    companion object {
        @JvmField val CONFIG_FIVE = SharedProviders(0, 0)
        @JvmField val EXTRA_CALENDAR_KEY = SharedProviders(0, 1)
        @JvmField val CONFIG_ONE = SharedProviders(0, 2)
        @JvmField val CONFIG_NINE = SharedProviders(0, 3)
        @JvmField val CONFIG_FOUR = SharedProviders(0, 4)
        @JvmField val ARTIST_KEY = SharedProviders(0, 5)
        @JvmField val RADIOS_KEY = SharedProviders(0, 6)
        @JvmField val OS_PUSH_TOKEN_KEY = SharedProviders(0, 7)
        @JvmField val EMPTY_ARRAY_PROVIDER = SharedProviders(0, 8)
        @JvmField val SINGLE_THREAD_DISPATCHER = SharedProviders(0, 9)
        @JvmField val LOCK_PROVIDER = SharedProviders(0, 10)
        @JvmField val FILTER_ORIGIN_KEY = SharedProviders(0, 11)
        @JvmField val THROWING_PROVIDER = SharedProviders(0, 12)
        @JvmField val CHAR_RANGE_PROVIDER = SharedProviders(0, 13)
        @JvmField val RANDOM_CHAR_PROVIDER = SharedProviders(0, 14)
        @JvmField val SB_PLAYABLE_PROGRESS_KEY = SharedProviders(0, 15)
        @JvmField val LOWERCASE_PREFS_PROVIDER = SharedProviders(0, 16)
        @JvmField val CHANNEL_PAIR_PROVIDER = SharedProviders(0, 17)
        @JvmField val EXECUTOR_PROVIDER = SharedProviders(0, 18)
        @JvmField val MOST_POPULAR_KEY = SharedProviders(0, 19)
        @JvmField val MUSICS_SCREEN_KEY = SharedProviders(0, 20)
        @JvmField val NEAR_ME_KEY = SharedProviders(0, 21)
        @JvmField val NOTIFICATION_COMMAND_KEY = SharedProviders(0, 22)
        @JvmField val NEXT_ALARM_KEY = SharedProviders(0, 23)
        @JvmField val NEXT_RADIO_KEY = SharedProviders(0, 24)
        @JvmField val OBJECT_ID_KEY = SharedProviders(0, 25)
        @JvmField val PERMISSION_MAP_PROVIDER = SharedProviders(0, 26)
        @JvmField val TRUE_PROVIDER = SharedProviders(0, 27)
        @JvmField val LOOPER_PROVIDER = SharedProviders(0, 28)
        /**
         * Kind 29 has no branch of its own and falls to the else case: true on API 29 (Q) and
         * later, false on API 28 and below.
         */
        @JvmField val sdk29Check = SharedProviders(0, 29)

        /** The network monitor's API-level check (API 29 and up): the same provider as [sdk29Check]. */
        @JvmField val CONFIG = sdk29Check

        /** The network monitor's lazy state: the worker thread's looper, as [LOOPER_PROVIDER]. */
        @JvmField val STATE_INITIALIZER = LOOPER_PROVIDER

        /**
         * The map StringDecoder looks hidden strings up in. The app's sources do not hold it and
         * none is written: the map is empty, so every lookup fails as for an unknown key.
         */
        @JvmField val DECODING_MAP_PROVIDER: () -> Map<String, String> = { emptyMap() }
    }
}
