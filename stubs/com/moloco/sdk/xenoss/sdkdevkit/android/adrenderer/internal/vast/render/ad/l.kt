// Stand-in for a minified Moloco SDK class, not served: the VAST ad a view builder is
// handed (FlowTransform, the merged compose classes); it does no ad work. b_3 its
// video playback (d the error tracking urls, e the tracker, m told that a companion was clicked),
// d takes the ad's events, the last one kept in lastEvent.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad

open class l {
    @JvmField
    var b_3: Playback? = null

    @JvmField
    var lastEvent: d? = null

    open fun d(event: d) {
        lastEvent = event
    }

    open class Playback(@JvmField val d: List<Any?>?, @JvmField val e: Any?) {
        open fun m() {}
    }
}
