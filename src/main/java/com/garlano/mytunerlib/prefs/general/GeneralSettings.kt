package com.garlano.mytunerlib.prefs.general

/** The general switch of the settings snapshot. */
data class GeneralSettings(val enabled: Boolean)
