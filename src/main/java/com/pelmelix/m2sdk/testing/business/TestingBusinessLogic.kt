package com.pelmelix.m2sdk.testing.business

/**
 * The SDK's testing logic, written from its callers: the Koin definition makes a new one with no
 * arguments for each lookup (`TestingBusinessProvider`, a factory of `DataTransmissionModule`). No
 * caller asks it for more.
 */
class TestingBusinessLogic
