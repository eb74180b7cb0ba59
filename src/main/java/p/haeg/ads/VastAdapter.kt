package p.haeg.ads

/** The adapter of a VAST bid: it keeps the bid's params until released. */
class VastAdapter(private var adNetworkParams: AdNetworkParams?) : AdNetworkAdapter {
    override fun release() {
        adNetworkParams = null
    }
}
