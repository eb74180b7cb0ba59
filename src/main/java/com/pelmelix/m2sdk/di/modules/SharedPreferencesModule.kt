/*
 * Exposes the SDK's private settings file as a Koin singleton.
 */
package com.pelmelix.m2sdk.di.modules

import android.content.Context
import android.content.SharedPreferences
import org.koin.core.qualifier.named
import org.koin.dsl.module

internal val SharedPreferencesModule = module {
    // Provide main settings provider
    single<SharedPreferences>(qualifier = named("sdk_preferences")) {
        // Callers must ask for the qualifier named("sdk_preferences"); the file itself is named
        // "sdk-settings". MODE_PRIVATE limits access to this app.
        get<Context>().getSharedPreferences(
            "sdk-settings",
            Context.MODE_PRIVATE
        )
    }
}
