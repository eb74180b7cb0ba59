package com.cyleren

/** One test of the SDK config. */
interface TestDefinition
