package com.garlano.mytunerlib.core.telemetry

/** A request of device facts (DeviceInfo is one). */
interface Telemetry
