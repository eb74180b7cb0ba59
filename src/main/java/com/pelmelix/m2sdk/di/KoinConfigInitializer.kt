package com.pelmelix.m2sdk.di

import android.content.ContextWrapper

/**
 * Fills the Koin start configuration with the given context and the SDK modules
 */
class KoinConfigInitializer(
    private val context: ContextWrapper
): (KoinStartConfig) -> Unit {

    override fun invoke(config: KoinStartConfig) {
        config.context = context
        // Modules not listed in ModuleRegistry are never loaded through this initializer.
        config.modules = ModuleRegistry.modules
    }
}
