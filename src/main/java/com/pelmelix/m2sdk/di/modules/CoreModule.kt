/*
 * Registers core settings, the remote config manager and core services as Koin singletons, each
 * built by its provider lambda.
 */
package com.pelmelix.m2sdk.di.modules

import com.pelmelix.m2sdk.configuration.remote_config.RemoteConfigManager
import com.pelmelix.m2sdk.core.CoreServices
import com.pelmelix.m2sdk.core.CoreSettings
import org.koin.dsl.module

val CoreModule = module {

    single<CoreSettings>(definition = SdkPreferencesProvider)
    single<RemoteConfigManager>(definition = RemoteConfigProvider)
    single<CoreServices>(definition = CoreServiceProvider)
}
