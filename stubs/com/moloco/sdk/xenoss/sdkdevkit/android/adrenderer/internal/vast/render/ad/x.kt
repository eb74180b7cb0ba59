// Stand-in for a minified Moloco SDK class, not served: a VAST ad's display state;
// the states t and u carry the companion renderer (androidx.compose.runtime.n2 body 13).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad

interface x
