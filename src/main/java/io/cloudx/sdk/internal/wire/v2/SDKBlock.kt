/*
 * Builds the "sdk" JSON block. SDKBlock holds the values and writes them out, and SDKBlockProvider
 * fills it from the application context, with OS version, make and model taken from
 * android.os.Build when the block is constructed.
 */
package io.cloudx.sdk.internal.wire.v2

import android.content.Context
import android.os.Build
import org.json.JSONObject

/**
 * The "sdk" block every request carries: SDK and plugin versions, the app and the device.
 */
data class SDKBlock(
    val sdkVersion: String,
    val pluginVersion: String?,
    val packageName: String,
    val appVersion: String?,
    val os: String = "android",
    val osVersion: String = Build.VERSION.RELEASE.orEmpty(),
    val make: String = Build.MANUFACTURER.orEmpty(),
    val model: String = Build.MODEL.orEmpty(),
) {
    /**
     * pluginVersion and appVersion are omitted when null; every other key is always written.
     */
    fun toJson(): JSONObject = JSONObject().apply {
        put("sdkVersion", sdkVersion)
        pluginVersion?.let { put("pluginVersion", it) }
        put("packageName", packageName)
        appVersion?.let { put("appVersion", it) }
        put("os", os)
        put("osVersion", osVersion)
        put("make", make)
        put("model", model)
    }
}

class SDKBlockProvider(
    context: Context,
    private val sdkVersion: String,
    private val pluginVersion: String?,
) {
    /**
     * Keeping the application context means the provider does not hold on to an Activity passed
     * in.
     */
    private val appContext = context.applicationContext

    fun create(): SDKBlock = SDKBlock(
        sdkVersion = sdkVersion,
        pluginVersion = pluginVersion,
        packageName = appContext.packageName,
        appVersion = runCatching {
            // Any failure reading package info, or a null versionName, gives a null appVersion,
            // which toJson then omits.
            appContext.packageManager.getPackageInfo(appContext.packageName, 0).versionName
        }.getOrNull(),
    )
}
