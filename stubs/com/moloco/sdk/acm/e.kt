// Minified name com.moloco.sdk.acm.e (the ad SDK's metrics, held by no source file): one exposure,
// a metric name a with its value b.
package com.moloco.sdk.acm

open class e(@JvmField val a: String, @JvmField val b: String)
