@file:JvmName("SharedPrefsHelperKt")

package io.vallelin.common.storage

import android.content.Context
import android.content.SharedPreferences

/**
 * The SDK's own preference files (held by no source file, written from its callers): the
 * saved SDK version, the work schedules that XWorkSchedule keeps, and the other SDK state.
 */
object SharedPrefsHelper {

    @JvmStatic
    fun sdkVersionPrefs(context: Context): SharedPreferences =
        context.getSharedPreferences("io.vallelin.sdkVersion", Context.MODE_PRIVATE)

    @JvmStatic
    fun provideWorkSchedulingSharedPrefs(context: Context): SharedPreferences =
        context.getSharedPreferences("io.vallelin.workScheduling", Context.MODE_PRIVATE)

    @JvmStatic
    fun provideCustomSharedPrefs(context: Context): SharedPreferences =
        context.getSharedPreferences("io.vallelin.custom", Context.MODE_PRIVATE)
}

fun provideCustomSharedPrefs(context: Context): SharedPreferences =
    SharedPrefsHelper.provideCustomSharedPrefs(context)
