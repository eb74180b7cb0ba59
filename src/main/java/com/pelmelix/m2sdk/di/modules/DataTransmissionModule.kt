/*
 * Registers the data transmission manager, its worker and the setup manager as singletons, and the
 * testing logic and helper as factories.
 */
package com.pelmelix.m2sdk.di.modules

import com.pelmelix.m2sdk.core.setup.SetupManager
import com.pelmelix.m2sdk.data_transmission.DataTransmissionManager
import com.pelmelix.m2sdk.data_transmission.DataTransmissionWorker
import com.pelmelix.m2sdk.testing.business.TestingBusinessLogic
import com.pelmelix.m2sdk.testing.business.TestingHelper
import org.koin.dsl.module

val DataTransmissionModule = module {

    single<DataTransmissionManager>(definition = DataTransmissionProvider)
    single<DataTransmissionWorker>(definition = DataTransmissionWorkerProvider)

    single<SetupManager>(definition = SetupProvider)

    // A factory builds a new instance on every get, unlike the single definitions above.
    factory<TestingBusinessLogic>(definition = TestingBusinessProvider)
    factory<TestingHelper>(definition = TestingHelperProvider)
}
