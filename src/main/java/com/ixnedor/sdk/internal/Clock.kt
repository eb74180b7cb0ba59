package com.ixnedor.sdk.internal

// Written from its caller (no source file holds it): the time source TrackingQueue
// stamps its entries with, in milliseconds.
fun interface Clock {
    fun now(): Long
}
