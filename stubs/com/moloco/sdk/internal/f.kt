// Stand-in for a minified Moloco SDK class, not served: a result value that the merged
// suspend lambdas (androidx.compose.runtime.n2 body 4) test for presence.
package com.moloco.sdk.internal

open class f
