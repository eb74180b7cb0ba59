/*
 * Builds the Room SDKDatabase stored in the "sdk-db" file, registering ten injected migrations so
 * an existing database can be upgraded in place.
 */
package com.pelmelix.m2sdk.di.modules

import android.content.Context
import androidx.room.Room
import com.pelmelix.m2sdk.database.SDKDatabase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Migrations arrive through the constructor, so supporting a new schema version means adding a
 * parameter here and passing it to addMigrations.
 */
internal class SdkDatabaseProvider(
    private val migration1: SdkMigration1,
    private val migration2: SdkMigration2,
    private val migration3: SdkMigration3,
    private val migration4: SdkMigration4,
    private val migration5: SdkMigration5,
    private val migration6: SdkMigration6,
    private val migration7: SdkMigration7,
    private val migration8: SdkMigration8,
    private val migration9: SdkMigration9,
    private val migration10: SdkMigration10,
) : (Scope, ParametersHolder) -> SDKDatabase {
    /**
     * Room selects migrations by their start and end versions, so the order in this list does not
     * matter.
     */
    override fun invoke(_scope: Scope, params: ParametersHolder): SDKDatabase =
        (Room.databaseBuilder(
            _scope.get<Context>(),
            SDKDatabase::class.java,
            "sdk-db"
        ).addMigrations(
            migration1,
            migration2,
            migration3,
            migration4,
            migration5,
            migration6,
            migration7,
            migration8,
            migration9,
            migration10
        ).build())
}
