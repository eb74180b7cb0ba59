package com.obrazo.sdk.speedtestvideo

/**
 * What hears a suite's events; the engine is one, and takes them through its dispatch.
 */
interface VideoTestSuiteListener
