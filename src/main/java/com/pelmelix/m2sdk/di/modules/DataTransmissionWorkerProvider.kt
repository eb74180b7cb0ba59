/*
 * Creates a new DataTransmissionWorker with no dependencies, ignoring the scope and parameters.
 */
package com.pelmelix.m2sdk.di.modules

import com.pelmelix.m2sdk.data_transmission.DataTransmissionWorker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val DataTransmissionWorkerProvider = { _: Scope, _: ParametersHolder ->
    DataTransmissionWorker()
}
