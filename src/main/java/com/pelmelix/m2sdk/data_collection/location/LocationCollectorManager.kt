package com.pelmelix.m2sdk.data_collection.location

/**
 * The SDK's location collector manager, written from its callers: the Koin definition makes it with
 * no arguments (`LocationTrackerDefinition`); the speed test module and the wifi collector's
 * definition (both still out) only look it up. No caller asks it for more.
 */
class LocationCollectorManager
