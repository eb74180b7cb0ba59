package p.haeg.ads

import java.lang.ref.WeakReference

/**
 * What a follower of a shown ad is made from: the ad (held weakly), the full-screen limits it
 * carries on, the network's config and the adapter.
 */
class ReportPayload<T>(
    val adRef: WeakReference<T>,
    val durationLimit: Long,
    val clickLimit: Int,
    val adNetworkDetails: Any?,
    val adapterRef: Any?,
)
