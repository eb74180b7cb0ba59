package com.garlano.mytunerlib.network.purchase

/** A request whose answer carries a purchase state that SyncRepository stores as an event. */
interface Telemetry
