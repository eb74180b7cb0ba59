/*
 * Adapts a myTarget banner by returning its params, choosing the ad object according to the
 * mediation SDK, and wrapping the params in MyTargetAdWrapper; no callback is created.
 */
package p.haeg.ads

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import com.my.target.ads.MyTargetView

class MyTargetBannerAdapter(
    val adNetworkParams: AdNetworkParams
) :
    AdNetworkAdapterBase() {

    override fun createAdNetworkParams(): AdNetworkParams {
        return adNetworkParams
    }

    override fun resolveAdObject(): Any? {
        val mediation = createAdNetworkParams().getMediatorExtraData().getMediationSdk()
        // For MAX, ADMOB and GAM a MyTargetView object is built; any other mediator gets the ad
        // view unchanged.
        return when (mediation) {
            AdSdk.MAX, AdSdk.ADMOB, AdSdk.GAM -> {
                return createTargetView()
            }
            else -> {
                return createAdNetworkParams().getAdView()
            }
        }
    }

    override fun createAdapter(): MyTargetAdWrapper {
        return MyTargetAdWrapper(createAdNetworkParams())
    }

    override fun createCallback(): Void? {
        return null
    }


    /**
     * Returns null when the MyTargetView class is not on the classpath; the registry cast throws
     * if the entry is not a MyTargetAdInstance.
     */
    fun createTargetView(): Any? {
        if (ClassChecker.isClassAvailable("com.my.target.ads.MyTargetView")) {
            val myTargetAdInstance =
                AdRegistry.getInstance()
                    .getAdInstance(
                        AdSdk.MYTARGET,
                        AdFormat.BANNER
                    ) as MyTargetAdInstance
            // The object is built from the ad view and the instance config's md value.
            val targetView = AdObjectFactory.create(
                AdMarkupFormat.MYTARGET_BANNER_OBJECT,
                MyTargetView::class.java,
                createAdNetworkParams().getAdView(),
                myTargetAdInstance.getConfig().getMd()
            )

            return targetView
        }
        return null
    }
}
