// Stand-in (the ad SDK is not served) for the minified name
// io.bidmachine.util.download.n: the SDK's download manager as its download step
// (foundation.gestures.m case 14) reads it: j the job it awaits before a download, g its
// downloader (k), i the requests in progress, guarded by h. The manager's own work is the SDK's.
package io.bidmachine.util.download

class n(@JvmField val j: kotlinx.coroutines.h0, @JvmField val g: Lazy<k>) {
    @JvmField
    val h: Any = Any()

    @JvmField
    val i: MutableSet<f> = HashSet()
}
