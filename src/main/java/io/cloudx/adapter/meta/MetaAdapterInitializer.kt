package io.cloudx.adapter.meta

import com.facebook.ads.AdSettings

private fun getMediationServiceIdentifier(): String {
    return "CLOUDX_6.21.0.2:6.21.0"
}

private var isInitialized = false

/**
 * Enables or disables Meta Audience Network test mode and debug build settings.
 *
 * @param enable `true` to enable test mode and debug builds, `false` to disable.
 */
internal fun enableMetaAudienceNetworkTestMode(enable: Boolean) {
    // Both flags take the same value, so test mode and debug build always switch together.
    AdSettings.setTestMode(enable)
    AdSettings.setDebugBuild(enable)
}
