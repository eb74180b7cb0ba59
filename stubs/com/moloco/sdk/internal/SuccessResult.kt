// Stand-in for the Moloco ad SDK's successful result (not served; ad SDKs get
// plain stand-ins): the value a call gave.
package com.moloco.sdk.internal

class SuccessResult(@JvmField val value: Any?) : f()
