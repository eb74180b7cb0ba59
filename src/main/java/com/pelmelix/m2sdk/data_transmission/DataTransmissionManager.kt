package com.pelmelix.m2sdk.data_transmission

/**
 * The SDK's data transmission manager, written from its callers: the Koin definition makes it with
 * no arguments (`DataTransmissionProvider`, a single of `DataTransmissionModule`). No caller asks it
 * for more.
 */
class DataTransmissionManager
