package com.pelmelix.m2sdk.logger

/**
 * The SDK's crash collector, written from its callers: the Koin definition makes it with no
 * arguments (`CrashCollectorDefinition`, a single of `CrashModule`, which stays out for its
 * repository). No caller asks it for more.
 */
class CrashCollector
