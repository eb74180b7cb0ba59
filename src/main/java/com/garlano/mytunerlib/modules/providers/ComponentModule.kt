package com.garlano.mytunerlib.modules.providers

import android.content.Context

/** What a configured component is built from: its context, the config store and the settings. */
class ComponentModule(
    @JvmField val context: Context,
    @JvmField val dataSource: DataSource,
    @JvmField val settingsHolder: SettingsHolder,
    @JvmField val defaultEnabled: Boolean,
) {
    fun interface DataSource {
        fun getDatabase(): Database
    }

    interface Database {
        val configDao: ConfigDao
    }

    fun interface ConfigDao {
        fun findById(id: Long): Any?
    }

    /** [lazySettings] is the lazily read settings state. */
    class SettingsHolder(@JvmField val lazySettings: Any)
}
