package com.ixnedor.sdk.internal

// Written from its caller (the first commit lacks it): the time source TrackingQueue
// stamps its entries with, in milliseconds.
fun interface Clock {
    fun now(): Long
}
