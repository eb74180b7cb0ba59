package com.garlano.mytunerlib.modules.state.local.prefs.entries

/** The component settings as last read. */
class SettingsState(@JvmField val enabled: Boolean)
