package com.cyleren

import android.content.Context
import android.database.sqlite.SQLiteOpenHelper
import com.tordato.countryradios.screens.podcasts.AppMetadataWriter

/**
 * The SDK's service graph as the start task reads it: the context, the stores, the legacy
 * migration parts and the scheduler. [shared] is the one graph of the process. The generated
 * graph that provides them is not in this source.
 */
abstract class SdkServiceLocator {
    abstract val context: Context
    var legacyMigrator: androidx.compose.runtime.internal.b? = null
    var serviceTask: ServiceTask? = null

    abstract fun attach(context: Context)

    abstract fun migrationSettings(): MigrationSettings

    abstract fun databaseConfigHolder(): ResourceHolder

    abstract fun legacyMigrationConfig(): TaskTable

    abstract fun tableNames(): Any?

    abstract fun legacyStorage(): Any?

    abstract fun preferences(): com.google.android.exoplayer2.analytics.b

    abstract fun databaseHelper(): SQLiteOpenHelper

    abstract fun locationManager(): LocationStore

    abstract fun deviceSettings(): Refreshable

    abstract fun configSynchronizer(): ConfigSynchronizer

    abstract fun secretHolder(): AppMetadataWriter

    abstract fun consentSettings(): AppMetadataWriter

    abstract fun secretDecoder(): ResourceHolder

    abstract fun scheduler(): Scheduler

    /** Whether the legacy SDK's data is migrated, and whether its preferences are cleared. */
    interface MigrationSettings {
        val isEnabled: Boolean

        fun shouldClearLegacyPreferences(): Boolean
    }

    /** The stored location: its store, the config, the reader of saved locations and the last one. */
    interface LocationStore {
        val store: com.google.android.exoplayer2.analytics.b
        val configHolder: ResourceHolder
        val locationParser: LocationParser
        val lastLocation: LocationRecord

        fun saveLocation(location: LocationRecord)
    }

    /** Reads a saved location. */
    fun interface LocationParser {
        fun parse(text: String?): Any?
    }

    /** Settings read again on demand. */
    fun interface Refreshable {
        fun refresh()
    }

    /** Fetches the config from the server into its holder. */
    interface ConfigSynchronizer {
        val configHolder: Any?

        fun synchronize()
    }

    /** Runs the SDK's scheduled tasks. */
    fun interface Scheduler {
        fun start()
    }

    companion object {
        lateinit var shared: SdkServiceLocator
    }
}
