// Stand-in (the Moloco ad SDK, not served) for the minified name
// com.moloco.sdk.internal.publisher.nativead.ui.k: R8's merged default callbacks, told apart by
// kind (2 the nearby scanner's result callback, 3 an HTTP client's retry handler); no caller invokes
// them, so they hold only their kind.
package com.moloco.sdk.internal.publisher.nativead.ui

class k(@JvmField val kind: Int) : kotlin.Function<Unit>
