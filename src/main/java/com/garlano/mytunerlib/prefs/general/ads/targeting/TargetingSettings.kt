package com.garlano.mytunerlib.prefs.general.ads.targeting

/** The targeting window (from, to) of the settings snapshot and whether it applies. */
data class TargetingSettings(val from: Long, val to: Long, val enabled: Boolean)
