package p.haeg.ads

import com.mibefen.sdk.configuration.model.adnetworks.RefGenericConfigAdNetworksDetails
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import com.vungle.ads.BaseAd

/**
 * Resolves the Vungle BaseAd from Vungle ad objects.
 */
object VungleBaseAdResolver {

    /**
     * Extracts the BaseAd from the given Vungle ad object.
     *
     * @param ad The Vungle ad instance
     * @param adFormat The ad format used to look up the adapter configuration
     * @param reflectionId The reflection id used for the extraction
     * @return The extracted BaseAd, or null if the Vungle SDK is not present or nothing was found
     */
    fun loadBaseAd(ad: Any?, adFormat: AdFormat, reflectionId: AdMarkupFormat): BaseAd? {
        // Checked first, so BaseAd is not touched when the Vungle SDK is absent.
        if (!ClassChecker.classExists("com.vungle.ads.BaseAd")) return null
        // Falls back to md 0 when no Vungle config is registered for the format or it has no
        // details.
        val adapterMd = findAdapterFor(adFormat)?.getConfigDetails()?.md ?: 0

        return AdObjectFactory.extractObject(
            adMarkupFormat = reflectionId,
            resultType = BaseAd::class.java,
            adObject = ad,
            md = adapterMd
        )
    }

    /**
     * Null when the registered config is not a VungleAdapterConfig.
     */
    private fun findAdapterFor(adFormat: AdFormat) =
        AdRegistry.getInstance()
            .getAdapterConfig(AdSdk.VUNGLE, adFormat) as? VungleAdapterConfig
}
