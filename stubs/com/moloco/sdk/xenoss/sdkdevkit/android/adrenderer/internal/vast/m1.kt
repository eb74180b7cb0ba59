// Stand-in for a minified class of the Moloco ad SDK (not served; ad SDKs get plain stand-ins): the
// VAST tracker that error and event tracking urls are sent through (a: urls, error code, play
// position, media url, macros); the ad server cannot be reached here, so nothing is sent.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast

open class m1 {
    open fun a(urls: List<*>, errorCode: Any?, positionMs: Long?, mediaUrl: String?, macros: List<*>, a: Any?, b: Any?) {
    }
}
