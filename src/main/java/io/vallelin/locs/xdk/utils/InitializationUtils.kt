package io.vallelin.locs.xdk.utils

import android.content.Context
import io.vallelin.common.storage.SharedPrefsHelper
import io.vallelin.common.utils.InitializationHelper
import io.vallelin.common.utils.MainConfigFetch
import io.vallelin.common.work.WorkFrequencyEnforcer
import io.vallelin.locs.xdk.work.types.XInitWorkType
import java.util.concurrent.TimeUnit

/**
 * The SDK's enabled flag and how often its one-time init work may run (absent from the first
 * commit, written from AndroidXDK): the flag is InitializationHelper's; each enforcer's tag is the
 * work type that the enqueued InitWorker reads. Init runs at most once per the config's minutes
 * between inits; a retry at most every four minutes, deactivation at most hourly (guesses).
 */
object InitializationUtils {

    fun sdkEnabled(context: Context): Boolean = InitializationHelper.isEnabled(context)

    fun enableSDK(context: Context): Boolean = InitializationHelper.setEnabled(context, true)

    fun disableSDK(context: Context): Boolean = InitializationHelper.setEnabled(context, false)

    fun provideInitFrequencyEnforcer(context: Context): WorkFrequencyEnforcer =
        enforcer(context, XInitWorkType.INIT,
            MainConfigFetch.getConfig(context).android.minutesBetweenSDKInit, TimeUnit.MINUTES)

    fun provideInitRetryFrequencyEnforcer(context: Context): WorkFrequencyEnforcer =
        enforcer(context, XInitWorkType.INIT_RETRY, 4, TimeUnit.MINUTES)

    fun provideDeactivationFrequencyEnforcer(context: Context): WorkFrequencyEnforcer =
        enforcer(context, XInitWorkType.DEACTIVATE, 1, TimeUnit.HOURS)

    private fun enforcer(context: Context, type: XInitWorkType, maxFrequency: Long, unit: TimeUnit) =
        WorkFrequencyEnforcer(type.name, SharedPrefsHelper.provideCustomSharedPrefs(context), maxFrequency, unit)
}
