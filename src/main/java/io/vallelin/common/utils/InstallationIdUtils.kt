/*
 * Keeps a random UUID per installation in a private preferences file whose name equals the key.
 * The first call to currentInstallIdAndGenerateIfNeeded creates and stores it, and later calls and
 * currentInstallId read it back.
 */
@file:JvmName("InstallationIdUtils")

package io.vallelin.common.utils

import android.content.Context
import android.content.SharedPreferences
import java.util.UUID

const val INSTALL_ID_KEY = "xm.installId"

fun provideInstallationSharedPrefs(context: Context): SharedPreferences {
    return context.getSharedPreferences(INSTALL_ID_KEY, Context.MODE_PRIVATE)
}

fun currentInstallId(
    context: Context,
    sharedPreferences: SharedPreferences = provideInstallationSharedPrefs(context)
): String? {
    return sharedPreferences.getString(INSTALL_ID_KEY, null)
}

fun currentInstallIdAndGenerateIfNeeded(context: Context): String {
    val sharedPreferences = provideInstallationSharedPrefs(context)
    var installId = currentInstallId(context, sharedPreferences)
    if (installId == null) {
        installId = UUID.randomUUID().toString()
        // commit writes synchronously, so the ID is on disk before it is returned.
        sharedPreferences.edit().putString(INSTALL_ID_KEY, installId).commit()
    }
    return installId
}
