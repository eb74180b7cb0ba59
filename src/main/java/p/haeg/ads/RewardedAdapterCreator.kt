/*
 * Chooses a rewarded adapter. It returns the BidMachine rewarded adapter only when a BidMachine
 * rewarded config is registered and its bid is ready; otherwise it returns the default adapter.
 */
package p.haeg.ads

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import java.lang.ref.WeakReference

class RewardedAdapterCreator : AdapterCreator {

    override fun createAdapter(adNetworkParams: AdNetworkParams): AdNetworkAdapter {
        val barrier = AdRegistry.getInstance().getAdapter(
            AdSdk.BID_MACHINE,
            AdFormat.REWARDED
        ) as? AdNetworkConfig2?

        if (barrier == null) {
            return DefaultRewardedAdapter(adNetworkParams)
        }
        val adapter = BidMachineAdapter(
            format = AdFormat.REWARDED,
            barrier = barrier

        ).apply {
            bindAdView(WeakReference(adNetworkParams.adView))
        }

        // The BidMachine adapter is stored as the loaded adapter even when no bid is ready and the
        // default adapter is returned.
        adNetworkParams.setLoadedAdapter(adapter)

        return if (adapter.isBidReady()) {
            BidMachineRewardedAdapter(adNetworkParams)
        } else {
            DefaultRewardedAdapter(adNetworkParams)
        }
    }
}
