/*
 * Holds the mediation SDK, ad object, listeners and unit id for one mediated ad, with read-only
 * aliases over three of them.
 */
package p.haeg.ads

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import com.mibefen.sdk.engine.adnetworks.inappbidding.InAppBidding
import com.mibefen.sdk.engine.listeners.AHListener

data class MediationParams(
    val mediation: AdSdk,
    var adObject: Any,
    val inAppBidding: InAppBidding?,
    var adListener: Any?,
    val publisherEvents: AHListener?,
    var mediationUnitId: String?,
) {
    /**
     * These getters read the current property values, so they follow any reassignment of
     * adListener or mediationUnitId.
     */
    val mediatorSdk: AdSdk get() = mediation
    val adUnitId: String? get() = mediationUnitId
    val originalCallback: Any? get() = adListener

    /**
     * Declared outside the constructor, so equals, hashCode, copy and toString ignore format and
     * callback.
     */
    var format: AdFormat? = null
    var callback: MediationCallback? = null

    override fun toString(): String =
        "MediationParams(mediation=$mediation, adObject=$adObject, "+
        "inAppBidding=$inAppBidding, adListener=$adListener, "+
        "publisherEvents=$publisherEvents, mediationUnitId=$mediationUnitId)"
}
