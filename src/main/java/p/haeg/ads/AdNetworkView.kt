package p.haeg.ads

import com.mibefen.sdk.configuration.model.adnetworks.RefGenericConfigAdNetworksDetails

/**
 * The config entry that the registry keeps for GAM banners (AdRegistry.getConfig(GAM, BANNER)):
 * how deep the AdMob native adapter looks for the native ad in a banner.
 */
class AdNetworkView(var nativeAdConfig: RefGenericConfigAdNetworksDetails? = null)
