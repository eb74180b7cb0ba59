/*
 * Registers the SDK's single database and its DAOs with Koin. Ten migration objects are built
 * once, when the module is declared, and passed to SdkDatabaseProvider. That provider is the
 * definition for the SDKDatabase singleton. Each DAO singleton is then read from that same
 * database the first time it is requested.
 */
package com.pelmelix.m2sdk.di.modules

import com.pelmelix.m2sdk.database.SDKDatabase
import com.pelmelix.m2sdk.database.daos.BadSignalsDao
import com.pelmelix.m2sdk.database.daos.CounterDao
import com.pelmelix.m2sdk.database.daos.CrashDao
import com.pelmelix.m2sdk.database.daos.LocationDao
import com.pelmelix.m2sdk.database.daos.MNSIDao
import com.pelmelix.m2sdk.database.daos.NDTDao
import com.pelmelix.m2sdk.database.daos.NoSignalMNSIDao
import com.pelmelix.m2sdk.database.daos.WifiDao
import org.koin.dsl.module

internal val DatabaseModule = module {
    // Migrations handed to the database definition
    val migration1 = SdkMigration1()
    val migration2 = SdkMigration2()
    val migration3 = SdkMigration3()
    val migration4 = SdkMigration4()
    val migration5 = SdkMigration5()
    val migration6 = SdkMigration6()
    val migration7 = SdkMigration7()
    val migration8 = SdkMigration8()
    val migration9 = SdkMigration9()
    val migration10 = SdkMigration10()
    
    // Migrations are passed in ascending order. Because this is a single, the provider builds the
    // database at most once per Koin context, and every DAO below comes from that instance.
    single<SDKDatabase>(
        definition = SdkDatabaseProvider(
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
        )
    )
    
    // DAO definitions resolve SDKDatabase only when invoked. The database is therefore built the
    // first time either it or any DAO is requested, not when the module loads.
    single<CounterDao> { get<SDKDatabase>().counterDao }
    single<LocationDao> { get<SDKDatabase>().locationDao }
    single<WifiDao> { get<SDKDatabase>().wifiDao }
    single<MNSIDao> { get<SDKDatabase>().mnsiDao }
    single<NDTDao> { get<SDKDatabase>().ndtDao }
    single<NoSignalMNSIDao> { get<SDKDatabase>().noNetworkDao }
    single<BadSignalsDao> { get<SDKDatabase>().badSignalsDao }
    single<CrashDao> { get<SDKDatabase>().crashDao }
}
