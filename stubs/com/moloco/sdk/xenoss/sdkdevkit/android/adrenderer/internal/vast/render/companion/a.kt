// Stand-in for a minified class of the Moloco ad SDK (not served; ad SDKs get plain stand-ins): the
// companion ad's result: shown.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion

object a : e
