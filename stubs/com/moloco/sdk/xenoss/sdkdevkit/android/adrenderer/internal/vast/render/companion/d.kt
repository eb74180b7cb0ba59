// Stand-in for a minified class of the Moloco ad SDK (not served; ad SDKs get plain stand-ins): a
// companion ad that failed, with its error.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.b

class d(@JvmField val a: b) : e
