/*
 * Holds the remote settings that control when app open ads show, and builds them from a JSON
 * string. Each field falls back to DEFAULT on its own if its key is missing or cannot be read.
 * Text that cannot be parsed as JSON at all returns DEFAULT as a whole.
 */
package com.garlano.coreprovider.ads.appopen

import org.json.JSONObject

data class AppOpenRemoteParameters(
    val isEnabledShowOnResume: Boolean,
    val showOnSplashAfterSession: Int,
    val showOnResumeAfterSession: Int,
    val multipleAds: Boolean,
    val minutesBetweenBackgroundAds: Int,
) {
    companion object {
        /**
         * Fallback values: showing on resume is off, only one ad per run, session thresholds of 2,
         * and 10 minutes between background ads.
         */
        val DEFAULT: AppOpenRemoteParameters =
            AppOpenRemoteParameters(
                isEnabledShowOnResume = false,
                showOnSplashAfterSession = 2,
                showOnResumeAfterSession = 2,
                multipleAds = false,
                minutesBetweenBackgroundAds = 10,
            )

        fun parse(json: String): AppOpenRemoteParameters {
            return try {
                val jsonObject = JSONObject(json)
                // Each key is wrapped separately so one bad value does not throw away the others.
                // org.json also turns strings such as "true" or "15" into values, and truncates
                // 10.7 to 10.
                val isEnabledShowOnResume = runCatching {
                    jsonObject.getBoolean("enable_show_from_background")
                }.getOrDefault(DEFAULT.isEnabledShowOnResume)
                val appOpenSplashSession = runCatching {
                    // The JSON key names differ from the property names; this key fills
                    // showOnSplashAfterSession.
                    jsonObject.getInt("app_open_splash_session")
                }.getOrDefault(DEFAULT.showOnSplashAfterSession)
                val showOnResumeAfterSession = runCatching {
                    jsonObject.getInt("app_open_from_background_session")
                }.getOrDefault(DEFAULT.showOnResumeAfterSession)
                val multipleAds = runCatching {
                    jsonObject.getBoolean("app_open_multiple")
                }.getOrDefault(DEFAULT.multipleAds)
                val minutesBetweenBackgroundAds = runCatching {
                    jsonObject.getInt("minutes_between_background_ads")
                }.getOrDefault(DEFAULT.minutesBetweenBackgroundAds)
                AppOpenRemoteParameters(
                    isEnabledShowOnResume = isEnabledShowOnResume,
                    showOnSplashAfterSession = appOpenSplashSession,
                    showOnResumeAfterSession = showOnResumeAfterSession,
                    multipleAds = multipleAds,
                    minutesBetweenBackgroundAds = minutesBetweenBackgroundAds,
                )
            } catch (e: Throwable) {
                // Reached when the JSONObject constructor rejects the text, since the reads of
                // each key already catch their own failures.
                DEFAULT
            }
        }
    }
}
