package com.pelmelix.m2sdk.di

import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication

/**
 * Declares the Android context and loads the configured modules into the Koin application
 */
class KoinStartAction(
    private val config: KoinStartConfig
): (KoinApplication) -> Unit {

    override fun invoke(koinApplication: KoinApplication) {
        //declare module with Android specific components
        koinApplication.androidContext(config.context)
        // Definitions that resolve Context, such as the database builder, depend on the context
        // declared just above.
        koinApplication.modules(config.modules)
    }
}
