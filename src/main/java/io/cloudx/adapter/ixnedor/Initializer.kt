// Written for the build (cloudx part): whether the Ixnedor SDK has started, which CloudX's Ixnedor
// rewarded adapter checks before a load. CloudX's Ixnedor initializer would start the SDK and set
// it; the first commit holds no such initializer and nothing else starts Ixnedor, so it stays unset
// and an Ixnedor rewarded load ends as not initialized.
package io.cloudx.adapter.ixnedor

import java.util.concurrent.atomic.AtomicBoolean

internal object Initializer {
    private val initialized = AtomicBoolean(false)

    fun isInitialized(): Boolean = initialized.get()
}
