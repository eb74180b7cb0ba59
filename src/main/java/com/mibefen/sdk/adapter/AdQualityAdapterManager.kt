package com.mibefen.sdk.adapter

import android.view.ViewGroup
import com.mibefen.sdk.engine.adformat.AdFormat
import p.haeg.ads.AdReference
import p.haeg.ads.AdReferenceStore

/**
 * The ads of a mediation that integrates MibeFen directly; none does in this app, so
 * [isMediationIntegrated] stays false until one registers.
 */
class AdQualityAdapterManager {

    @Volatile
    private var integrated = false

    val directMediationAdReferences: AdReferenceStore<AdReference> = AdReferenceStore()

    fun setMediationIntegrated(integrated: Boolean) {
        this.integrated = integrated
    }

    fun isMediationIntegrated(): Boolean = integrated

    fun removeAd(adFormat: AdFormat, ad: Any) = directMediationAdReferences.removeAd(adFormat, ad)

    fun removeBannerViews(views: List<ViewGroup>) = directMediationAdReferences.removeBannerViews(views)
}
