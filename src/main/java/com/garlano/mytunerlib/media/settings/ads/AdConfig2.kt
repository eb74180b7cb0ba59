package com.garlano.mytunerlib.media.settings.ads

/** The ad part of the stored session settings (columns 87-90 of the settings row). */
data class AdConfig2(
    @JvmField val isBlurred: Boolean,
    @JvmField val isExpired: String?,
    @JvmField val title: String?,
    @JvmField val subtitle: String?,
)
