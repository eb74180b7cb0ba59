/*
 * Wires the speed-test stack as two Koin singletons. ThroughputConfigUtil combines the NDT and
 * MNSI repositories, the NDT API client, location collection and the Context. SpeedTestManager is
 * then layered on that same shared ThroughputConfigUtil.
 */
package com.pelmelix.m2sdk.di.modules

import android.content.Context
import com.pelmelix.m2sdk.business.repositories.MNSIRepository
import com.pelmelix.m2sdk.business.repositories.NDTRepository
import com.pelmelix.m2sdk.data_collection.location.LocationCollectorManager
import com.pelmelix.m2sdk.speed_test.SpeedTestManager
import com.pelmelix.m2sdk.speed_test.SpeedTestNDTApiClient
import com.pelmelix.m2sdk.speed_test.legacy.ThroughputConfigUtil
import org.koin.dsl.module

internal val SpeedTestModule = module {
    single {
        ThroughputConfigUtil(
            get<NDTRepository>(),
            get<MNSIRepository>(),
            get<SpeedTestNDTApiClient>(),
            get<LocationCollectorManager>(),
            get<Context>()
        )
    }
    // Depends on the singleton above, so every SpeedTestManager resolution reuses the one
    // ThroughputConfigUtil instance instead of building a new one.
    single {
        SpeedTestManager(
            get<Context>(),
            get<ThroughputConfigUtil>()
        )
    }
}
