// Stand-in for a minified class of the Moloco ad SDK (not served; ad SDKs get plain stand-ins): the
// ad server's response a failed load reports.
package com.moloco.sdk.internal.ortb.model

open class B
