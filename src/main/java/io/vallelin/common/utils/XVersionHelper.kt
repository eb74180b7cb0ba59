/*
 * Works out the SDK version string and persists it. getVersionSubType probes each package in
 * subTypeToClassPath for a BuildConfig class. getSdkVersionNameWithReflection reads that package's
 * VERSION_NAME and appends the sub type. getSdkVersion returns the result cached by VersionHelper.
 * The shared-preferences helpers store and read that value under one key.
 */
@file:JvmName("XVersionHelper")

package io.vallelin.common.utils

import android.content.Context
import io.vallelin.common.storage.SharedPrefsHelper
import io.vallelin.xlog.XLog

const val VERSION_NAME_STRING = "VERSION_NAME"
const val pl = "pl"
const val bsc = "bsc"
const val bcn = "bcn"
const val ps = "ps"
const val sdkVersionCommon = "0.8.2-RC1-common"

/**
 * mapOf keeps insertion order, and getVersionSubType relies on this order.
 */
val subTypeToClassPath = mapOf(bsc to "io.vallelin.locs",
                               bcn to "io.vallelin.xbcn",
                               pl to "io.vallelin.pl")

/**
 * An explicit classPath is used as given; otherwise the sub type picks the package, falling back
 * to "io.vallelin.locs".
 */
fun getSdkVersionNameWithReflection(classPath: String? = null,
                                    withSubType: Boolean = true,
                                    subType: String = getVersionSubType()): String {
    val classPathUpdated = classPath ?: "io.vallelin.locs"
    val className = if(classPath != null) {
        classPathUpdated
    } else {
        // For example, sub type pl reads io.vallelin.pl.BuildConfig.VERSION_NAME. A type without
        // an entry, such as ps, falls back to io.vallelin.locs.
        subTypeToClassPath[subType] ?: classPathUpdated
    }
    val version = try {
        provideDeclaredFieldValueWithClassPath(className, VERSION_NAME_STRING)
    } catch (t: Throwable) {
        XLog.i(t.localizedMessage)
        // If the field can't be read with sub type bsc, the result is 0.8.2-RC1-common-bsc.
        sdkVersionCommon
    }
    return if (withSubType) { "$version-$subType" } else { version }
}

fun getSDKVersionFromSharedPrefs(context: Context): String {
    val prefs = SharedPrefsHelper.sdkVersionPrefs(context)
    // Until a version has been saved, this returns the common version.
    return prefs.getString("sdkVersionSharedPrefsKey",
            sdkVersionCommon) ?: ""
}

fun saveSDKVersionToSharedPrefs(context: Context, commit: Boolean = false) {
    val prefs = SharedPrefsHelper.sdkVersionPrefs(context)
    // commit writes before returning. apply returns at once and writes in the background.
    val editor = prefs.edit().putString("sdkVersionSharedPrefsKey", getSdkVersion())
    if (commit) {
        editor.commit()
    } else {
        editor.apply()
    }
}

// The last sub type whose BuildConfig is present wins.
fun getVersionSubType(): String {
    // If both io.vallelin.locs and io.vallelin.pl have a BuildConfig, the result is pl. If none
    // do, it stays bsc.
    var sdkVersionType = bsc
    subTypeToClassPath.forEach { pair ->
        if (doesBuildConfigExist(pair.value)) {
            sdkVersionType = pair.key
        }
    }
    return sdkVersionType
}

fun getFullSdkVersion(): String = getSdkVersionNameWithReflection(withSubType = true)

fun getSdkVersion(): String = VersionHelper.sdkVersion()

/**
 * A null argument yields the text null.BuildConfig.
 */
fun buildConfigPath(classPath: String?): String {
    return "$classPath.BuildConfig"
}
