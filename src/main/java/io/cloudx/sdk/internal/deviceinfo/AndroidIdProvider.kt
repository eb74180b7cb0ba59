/*
 * Reads the device's ANDROID_ID through a per-context singleton.
 */
package io.cloudx.sdk.internal.deviceinfo

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import io.cloudx.sdk.internal.util.ContextSingleton

/** The device's ANDROID_ID, or "" where it can't be read. */
class AndroidIdProvider(private val context: Context) {

    /**
     * A read that throws and a null value both become an empty string through getOrNull and
     * orEmpty.
     */
    @SuppressLint("HardwareIds")
    fun getAndroidId(): String =
        runCatching { Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) }
            .getOrNull().orEmpty()

    companion object {
        private val singleton = ContextSingleton { AndroidIdProvider(it) }
        fun instance(context: Context): AndroidIdProvider = singleton[context]
    }
}
