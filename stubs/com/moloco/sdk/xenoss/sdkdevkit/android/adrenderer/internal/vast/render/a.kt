// Stand-in for a minified Moloco SDK class, not served: a VAST ad as the fullscreen
// VAST activity holds it while it shows (VastActivity.h; foundation.gestures.m case 8).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render

interface a
