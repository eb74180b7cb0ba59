package com.garlano.mytunerlib.components

import com.garlano.mytunerlib.modules.state.local.prefs.entries.SettingsState

/**
 * A component with its settings and placement: enabled when its settings or the default enable
 * it, shown in the primary and/or secondary placement as the stored config says.
 */
class ConfiguredComponent(
    @JvmField val settings: SettingsState,
    @JvmField val defaultEnabled: Boolean,
    @JvmField val primaryEnabled: Boolean,
    @JvmField val secondaryEnabled: Boolean,
    @JvmField val holder: Any,
) {
    val isEnabled: Boolean
        get() = settings.enabled || defaultEnabled
}
