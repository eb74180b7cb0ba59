package com.pelmelix.m2sdk.data_transmission

/**
 * The SDK's data transmission worker, written from its callers in the build: the Koin definition
 * makes it with no arguments (`DataTransmissionWorkerProvider`) and `DeviceIdleModeReceiver` looks
 * it up by its class. No caller in the build asks it for more.
 */
class DataTransmissionWorker
