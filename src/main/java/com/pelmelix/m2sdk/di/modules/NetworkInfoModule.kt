package com.pelmelix.m2sdk.di.modules

import org.koin.dsl.module

/**
 * Koin module for network info
 */
val NetworkInfoModule = module {
    // single: one NetworkFactory is built on first lookup and then reused.
    single(definition = NetworkInfoDefinition)
}
