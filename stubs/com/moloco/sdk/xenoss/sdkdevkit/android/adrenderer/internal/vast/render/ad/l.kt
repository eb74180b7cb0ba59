// Stand-in (adnets part) for a minified Moloco SDK class, not served: the VAST ad a view builder is
// handed (FlowTransform, the merged compose classes); it does no ad work.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad

open class l
