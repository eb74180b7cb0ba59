package p.haeg.ads

import android.app.Activity
import org.json.JSONObject

/**
 * The base of the networks' full-screen adapters whose ad data is a JSON object: the subclass
 * reads the JSON from its ad data holder (built in [createHolder]), and hears the activity that
 * shows the ad.
 */
abstract class AbstractJsonRewardedAdapter(
    adNetworkParams: AdNetworkParams,
    featureManager: AdFeatureManager?,
    autoBind: Boolean,
) : BaseAdNetwork(adNetworkParams, featureManager, autoBind) {

    /** The ad's JSON data, or null while the holder has none. */
    abstract fun getJsonData(adObject: Any): JSONObject?

    /** Looks the ad's web view up for [html]; hands [adObject] back. */
    open fun loadJsonWebView(adObject: Any?, html: String?): Any? = adObject

    /** The ad's config id for [adListener]. */
    open fun getAdConfigId(adListener: Any?): Any? = null

    /** The ad's info, as the player data describes it. */
    open fun getAdInfo(data: Any?): Any? = null

    /** The activity that shows the ad: the ad is on display. */
    open fun onActivityAttached(activity: Activity?) {
        onAdDisplayed(activity)
    }

    /** The ad object the mediation hands over. */
    open fun attachView(view: Any?) = bindAdView(view)

    fun bindAdView(view: Any?) = setAd(view)

    /** Drops the listeners the subclass registered; runs on release. */
    open fun releaseListeners() {}

    override fun release() {
        releaseListeners()
        super.release()
    }
}
