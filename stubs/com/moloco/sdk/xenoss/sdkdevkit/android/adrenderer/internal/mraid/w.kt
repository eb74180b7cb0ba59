// Stand-in for the Moloco SDK's minified MRAID position state
// com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.w: the ad's position as the
// MRAID bridge publishes it, over the holder of the ad's rectangles (`a`) that the web view's
// controller keeps up to date.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid

class w(@JvmField val a: Any)
