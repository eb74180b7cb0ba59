/*
 * Picks at most one remotely configured tooltip for the current session and shows it over the main
 * content view. start moves the work to an IO coroutine. show reads the session count and the
 * TOOLTIPS config value. It takes the first parsed tooltip whose sessions include that count, then
 * checks Balloon persistence and a per-feature usage flag. Only then does it switch to the main
 * dispatcher to build the balloon.
 */
package com.tordato.countryradios.screens.common.tooltips

import android.content.Context
import com.garlano.ituner.ObfuscatedApplicationBase
import com.tordato.countryradios.remoteconfig.RemoteConfigManager
import com.tordato.countryradios.screens.common.tooltips.parsing.TooltipData
import com.tordato.countryradios.screens.common.tooltips.parsing.TooltipPreferenceKeys
import com.tordato.countryradios.screens.main.MainActivity
import com.tordato.radios.egypt.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.skydoves.balloon.BalloonPersistence
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

class TooltipDisplayCoroutine(
    private val remoteConfig: RemoteConfigManager,
    private val activity: MainActivity
) {

    fun start(scope: CoroutineScope) {
        // Config parsing and SharedPreferences reads run off the main thread.
        scope.launch(Dispatchers.IO) {
            show(this)
        }
    }

    private fun show(scope: CoroutineScope) {
        val sessions = (ObfuscatedApplicationBase.getInstance().usageTracker).sessionsCount

        val value = FirebaseRemoteConfig.getInstance().getValue("TOOLTIPS")
        // Only remote or default values count; a static source, meaning no value is set, yields no
        // tooltip.
        val eligibleTooltip = when (value.source) {
            FirebaseRemoteConfig.VALUE_SOURCE_REMOTE, FirebaseRemoteConfig.VALUE_SOURCE_DEFAULT -> {
                // Parses the remote tooltip definitions; a failed parse means no tooltips
                runCatching { _COROUTINE.a.z(value.asString()) }
                    .getOrDefault(emptyList())
                    .firstOrNull { sessions in it.showOnSessions }
            }
            else -> null
        }

        val shouldShow = eligibleTooltip?.let { shouldShowTooltip(it) } ?: false

        Timber.d(
            eligibleTooltip?.let {
                "screenType=${it.screenType},sessions=${it.showOnSessions.toList().sorted()},preference=${it.getPreferenceKey()}"
            }
        )

        if (!shouldShow || eligibleTooltip == null) return

        val tooltipToShow = eligibleTooltip

        // Launched in the caller's scope, so cancelling that scope also drops the pending display.
        scope.launch(Dispatchers.Main) {
            TooltipBuilder.showTooltip(
                context = activity,
                lifecycleOwner = activity,
                text = tooltipToShow.message,
                iconRes = R.drawable.ic_audio_24,
                view = activity.requireViewById(R.id.nav_host_fragment_content_main),
                preferenceName = tooltipToShow.getPreferenceKey()
            ) {
                // Tapping the tooltip is the only way it closes, because Balloon's own
                // dismiss-on-click options are disabled.
                it.dismiss()
            }
        }
    }

    private fun shouldShowTooltip(tooltip: TooltipData): Boolean {
        // True while the key has been shown fewer than one time, so each key gets one showing.
        val showBalloon = BalloonPersistence.getInstance(activity.applicationContext)
            .shouldShowUp(tooltip.getPreferenceKey(), 1)
        if (!showBalloon) return false

        // Only shown for a known feature that has not been used yet
        val featureKey = TooltipPreferenceKeys.featureUsedPrefKey(tooltip.screenType)
        // UnknownScreenType gives a blank key and is rejected; a missing flag counts as not used.
        return !(featureKey.isBlank() || activity.applicationContext.getSharedPreferences(
            "tooltip_feature_usage", Context.MODE_PRIVATE
        ).getBoolean(featureKey, false))
    }
}
