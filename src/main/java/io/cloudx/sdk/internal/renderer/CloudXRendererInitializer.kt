/*
 * Prepares the renderer at SDK startup and declares that this work needs a background thread. It
 * first requests the OMID JavaScript from OmidManager, then sweeps orphaned VAST media cache
 * files, logs, and finally reports completion to the listener.
 */
package io.cloudx.sdk.internal.renderer

import io.cloudx.sdk.adapter.CloudXAdapterInitParams
import io.cloudx.sdk.adapter.CloudXAdapterInitializer
import io.cloudx.sdk.adapter.CloudXAdapterThreadRequirement
import io.cloudx.sdk.internal.CXLogger
import io.cloudx.sdk.internal.renderer.omid.OmidManager
import io.cloudx.sdk.internal.renderer.vast.media.VastMediaCache

object CloudXRendererInitializer : CloudXAdapterInitializer() {

    override val initThreadRequirement: CloudXAdapterThreadRequirement =
        CloudXAdapterThreadRequirement.BACKGROUND

    override fun initialize(params: CloudXAdapterInitParams) {
        OmidManager.instance(params.context).omidJavaScript()
        // Reclaim orphaned VAST media cache files.
        VastMediaCache.forContext(params.context).sweepOrphans()
        CXLogger.i("CloudX-DSP Initializer", "initialized")
        // The listener is told only after both earlier steps return, so an exception from either
        // one leaves onInitialized uncalled.
        params.listener.onInitialized()
    }
}
