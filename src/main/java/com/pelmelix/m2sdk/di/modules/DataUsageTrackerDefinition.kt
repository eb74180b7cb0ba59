/*
 * Assembles a DataUsageManager for Koin from four dependencies resolved in the calling scope: the
 * Context, the Wi-Fi and MNSI repositories, and CoreSettings. Parameters passed at resolution time
 * are not used.
 */
package com.pelmelix.m2sdk.di.modules

import android.content.Context
import com.pelmelix.m2sdk.business.repositories.MNSIRepository
import com.pelmelix.m2sdk.business.repositories.WifiRepository
import com.pelmelix.m2sdk.core.CoreSettings
import com.pelmelix.m2sdk.data_collection.datausage.DataUsageManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class DataUsageTrackerDefinition : Function2<Scope, ParametersHolder, DataUsageManager> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): DataUsageManager {
        // Each scope.get resolves on demand, so all four types must be registered in a loaded
        // module, or construction fails before any manager exists.
        return DataUsageManager(
            context = scope.get<Context>(),
            wifiRepository = scope.get<WifiRepository>(),
            mnsiRepository = scope.get<MNSIRepository>(),
            coreSettings = scope.get<CoreSettings>()
        )
    }
    companion object {
        val instance = DataUsageTrackerDefinition()
    }
}
