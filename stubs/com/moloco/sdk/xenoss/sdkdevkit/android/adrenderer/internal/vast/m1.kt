// Stand-in (playback part) for a minified class of the Moloco ad SDK (not served; ad SDKs get plain stand-ins): the
// VAST tracker that error and event tracking urls are sent through.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast

open class m1
