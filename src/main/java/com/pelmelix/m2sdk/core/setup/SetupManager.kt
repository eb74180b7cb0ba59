package com.pelmelix.m2sdk.core.setup

/**
 * The SDK's setup manager, written from its callers: the Koin definition makes it with no
 * arguments (`SetupProvider`, a single of `DataTransmissionModule`). No caller asks it for more.
 */
class SetupManager
