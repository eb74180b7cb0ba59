// Written for the build: whether the Mintegral SDK has started, which CloudX's
// Mintegral adapters check before a load; CloudX's Mintegral initializer (Initializer.kt, also
// written) sets it once the SDK has started.
package io.cloudx.adapter.mintegral

import java.util.concurrent.atomic.AtomicBoolean

internal val mintegralSdkInitialized = AtomicBoolean(false)

internal fun isMintegralSdkInitialized(): Boolean = mintegralSdkInitialized.get()
