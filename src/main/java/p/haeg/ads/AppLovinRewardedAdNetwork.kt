/*
 * Finds the AppLovin object behind a rewarded ad so the adapter base can inspect it. The mediation
 * SDK that served the ad decides how it is found. For LevelPlay, a reflection chain runs from the
 * listener through the AppLovin adapter's smash listener to its rewarded video listener. For the
 * Google-style mediators, the AppLovin mediation adapter is searched near the ad view, or else the
 * AppLovin SDK instance is used. The values passed to the searches come from the AppLovin rewarded
 * config in the registry, with fixed fallbacks when it is absent.
 */
package p.haeg.ads

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.MibeFen
import com.mibefen.sdk.engine.adformat.AdFormat
import com.applovin.sdk.AppLovinSdk
import com.google.ads.mediation.applovin.AppLovinMediationAdapter

class AppLovinRewardedAdNetwork(val adNetworkParams: AdNetworkParams) : AdNetworkAdapterBase() {

    override fun createAdapter(): AdNetworkAdapter = AdNetworkAdapterFactory().create(adNetworkParams)

    override fun resolveAdObject(): Any? {
        when (adNetworkParams.mediatorExtraData.getMediationSdk()) {
            AdSdk.LEVELPLAY -> {
                return getIronSourceRewardedListener()
            }
            // AdMost and Gravite take the same lookup as AdMob and GAM.
            AdSdk.ADMOB, AdSdk.GAM, AdSdk.ADMOST, AdSdk.GRAVITE-> {
                return getAppLovinObject()
            }
            else -> { }
        }
        // Only other mediation SDKs reach this line; a null from either lookup above is returned
        // as is and is not replaced by the ad view.
        return adNetworkParams.adView
    }

    override fun createAdNetworkParams(): AdNetworkParams = adNetworkParams

    override fun createCallback(): Void? = null

    fun getAppLovinObject(): Any? {
        // The adapter class is referenced only after both checks pass: the ad content must name it
        // and the class must be loadable.
        if (adNetworkParams.adContent.contains("AppLovinMediationAdapter") &&
            ClassChecker.isClassPresent("com.google.ads.mediation.applovin.AppLovinMediationAdapter")
        ) {
            val adView = adNetworkParams.adView
            val mappingData = getRewardedConfig()?.getGoogleAdapterDetails()
            val detectedMinVersion =
                (mappingData?.getMd() ?: 7)
            return AdObjectFactory.findByType(
                AppLovinMediationAdapter::class.java,
                adView,
                detectedMinVersion
            )
        } else {
            // This branch runs when the content does not name the adapter or that class is
            // missing; the SDK singleton is returned only if the AppLovin SDK class exists.
            if (ClassChecker.isClassPresent("com.applovin.sdk.AppLovinSdk")) {
                val mibeFenContext = MibeFen.getContext()
                // Without an MibeFen context no AppLovin SDK instance can be obtained, so null is
                // returned.
                if (mibeFenContext != null) {
                    return AppLovinSdk.getInstance(mibeFenContext)
                } else {
                    return null
                }
            } else {
                return null;
            }
        }
    }

    fun getIronSourceRewardedListener() : Any? {
        // Returns null before any reflection when the IronSource base adapter class is absent.
        if (!ClassChecker.isClassPresent("com.ironsource.mediationsdk.adunit.adapter.internal.BaseAdAdapter")) {
            return null
        }

        val clazz = ReflectionProxy.getListener()

        val mappingData = getRewardedConfig()?.getLevelPlayDetails()
        val detectedMinVersion =
            (mappingData?.getMd() ?: 10)

        // AppLovin adapter reachable from the listener
        val object1 =
            AdObjectFactory.findByName(
                clazz, "AppLovin", detectedMinVersion
            )

        // mRewardedVideoSmashListener of that adapter
        val object2 = object1?.let {
            ReflectionUtils.getField(it.`object`, "mRewardedVideoSmashListener", Any::class.java)
        }

        // unwrapped smash listener
        val object3 = object2?.let {
            ReflectionProxy.unwrap(it)
        }

        // mAppLovinRewardedVideoListener of the AppLovin adapter inside it
        val object4 = object3?.let { AdObjectFactory.findByName(it, "AppLovin", 1) }?.`object`?.let {
            ReflectionUtils.getField(it, "mAppLovinRewardedVideoListener", Any::class.java)
        }

        // unwrapped AppLovin listener
        val object5 = ReflectionProxy.unwrap(object4)
        return object5
    }

    fun getRewardedConfig(): AppLovinNetworkConfig? {
        val config = AdSdkRegistry.getInstance().getConfig(AdSdk.APPLOVIN, AdFormat.REWARDED)
        // A config of any other type, or no config, yields null, so the callers above use their
        // fallback values.
        return if (config is AppLovinNetworkConfig) config else null
    }

}
