// Stand-in for a minified Moloco SDK class, not served: the media cache; b is its
// downloader, f_3 and g the downloads in progress by URL.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media

import java.util.concurrent.ConcurrentHashMap

class j(@JvmField val b: Any?) {
    @JvmField val f_3: MutableMap<String, Any?> = ConcurrentHashMap()
    @JvmField val g: MutableMap<String, Any?> = ConcurrentHashMap()
}
