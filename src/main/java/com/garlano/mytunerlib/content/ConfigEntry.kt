package com.garlano.mytunerlib.content

/** One stored config row; [settings] holds its placement flags. */
class ConfigEntry(@JvmField val id: Long, @JvmField val settings: Placement?) {
    class Placement(@JvmField val primaryEnabled: Boolean, @JvmField val secondaryEnabled: Boolean)
}
