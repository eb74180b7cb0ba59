/*
 * Wraps the SharedPreferences registered under the "sdk_preferences" qualifier in CoreSettings;
 * resolution fails if no definition carries that qualifier.
 */
package com.pelmelix.m2sdk.di.modules

import android.content.SharedPreferences
import com.pelmelix.m2sdk.core.CoreSettings
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

val SdkPreferencesProvider = { scope: Scope, _: ParametersHolder ->
    CoreSettings(
        scope.get<SharedPreferences>(
            qualifier = named("sdk_preferences")
        )
    )
}
