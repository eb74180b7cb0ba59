// Stand-in for a minified class of the Moloco ad SDK (not served; ad SDKs get plain stand-ins): a
// load error.
package com.moloco.sdk.internal

open class z
