// Stand-in for a minified Moloco SDK class, not served: a VAST ad's event, as the
// merged compose classes compare and branch on it.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad

interface d
