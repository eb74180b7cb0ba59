@file:JvmName("CommonUtilsKt")

package io.cloudx.sdk.internal.util

import io.cloudx.sdk.CloudXLogger
import java.util.UUID
import kotlin.math.roundToInt

/** A new random id, as text. */
internal fun randomUUID(): String = UUID.randomUUID().toString()

/** Wall-clock time in epoch milliseconds (UTC). */
internal fun utcNowEpochMillis(): Long = System.currentTimeMillis()

/** Pixels to density-independent pixels. */
internal fun Int.pxToDp(density: Float): Int = (this / density).roundToInt()

/**
 * True (and a warning logged) when [isDestroyed]: the public call [method] then does nothing.
 */
internal fun guardDestroyed(isDestroyed: Boolean, logger: CloudXLogger, method: String): Boolean {
    if (isDestroyed) logger.w("$method() called after destroy(); ignored")
    return isDestroyed
}

/** The app's default preferences, where consent tools write the IAB strings (IABTCF_*, IABUSPrivacy_String). */
@Suppress("DEPRECATION")
internal fun createIabSharedPreferences(context: android.content.Context): android.content.SharedPreferences =
    android.preference.PreferenceManager.getDefaultSharedPreferences(context.applicationContext)
