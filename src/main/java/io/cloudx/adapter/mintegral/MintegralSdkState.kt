// Written for the build (cloudx part): whether the Mintegral SDK has started, which CloudX's
// Mintegral adapters check before a load. CloudX's Mintegral initializer would start the SDK and set
// it; the first commit holds no such initializer and nothing else starts Mintegral, so it stays
// unset and a Mintegral load through CloudX ends as not initialized.
package io.cloudx.adapter.mintegral

import java.util.concurrent.atomic.AtomicBoolean

internal val mintegralSdkInitialized = AtomicBoolean(false)

internal fun isMintegralSdkInitialized(): Boolean = mintegralSdkInitialized.get()
