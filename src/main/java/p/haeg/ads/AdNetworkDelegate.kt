/*
 * Adapter over a fixed AdNetworkParams: every factory method returns or wraps those same params,
 * and the ad object is chosen by mediation SDK.
 */
package p.haeg.ads

import android.widget.FrameLayout
import com.mibefen.sdk.engine.AdSdk

class AdNetworkDelegate(val params: AdNetworkParams) : AdNetworkAdapterBase() {

    fun createFrameLayoutView(): Any? {
        return AdObjectFactory.extract(FrameLayout::class.java, createAdNetworkParams().adView, 6)
    }

    override fun resolveAdObject(): Any? {
        val mediatorSdk = createAdNetworkParams().mediatorExtraData.mediationSdk
        // Under GAM a FrameLayout is pulled out of the ad view via AdObjectFactory.extract; for
        // any other mediator the ad view itself is returned.
        return when (mediatorSdk) {
            AdSdk.GAM -> createFrameLayoutView()
            else -> createAdNetworkParams().adView
        }
    }

    override fun createCallback(): Nothing? {
        return null
    }

    override fun createAdapter(): FyberBannerAdapter {
        return FyberBannerAdapter(createAdNetworkParams())
    }

    override fun createAdNetworkParams(): AdNetworkParams {
        return params
    }
}
