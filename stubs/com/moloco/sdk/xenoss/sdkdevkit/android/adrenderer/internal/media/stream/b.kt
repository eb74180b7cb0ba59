// Stand-in for a minified Moloco SDK class, not served: the stream a media download
// reports to (foundation.gestures.m case 7 hands it to the download block c); a the last result
// the download gave (a media.h for the downloaded file, null while none).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream

class b {
    @JvmField
    @Volatile
    var a: Any? = null
}
