/*
 * Lookups match an entry by its format plus either the ad's identity or the unit id. When no entry
 * matches, a lookup gives a fresh UNKNOWN result. The copy-on-write list lets readers iterate
 * while other threads add or remove.
 */
package p.haeg.ads

import android.view.ViewGroup
import com.mibefen.sdk.engine.AdResult
import com.mibefen.sdk.engine.AdStateResult
import com.mibefen.sdk.engine.adformat.AdFormat
import java.util.concurrent.CopyOnWriteArrayList

/** The watched ads and their verdicts, found by ad object or by ad unit. */
class AdReferenceStore<T : AdReference> {

    /**
     * Entries are not deduplicated: adding the same ad twice keeps both, and a lookup by ad
     * returns the first one.
     */
    private val references = CopyOnWriteArrayList<T>()

    fun add(reference: T) {
        references.add(reference)
    }

    fun getAdResult(ad: Any, adFormat: AdFormat): AdResult =
        references.firstOrNull { it.adFormat == adFormat && it.ad() === ad }?.result ?: AdResult(AdStateResult.UNKNOWN)

    /**
     * Because add appends, lastOrNull makes the newest entry for a unit win.
     */
    fun getAdResultByAdUnitId(adUnitId: String, adFormat: AdFormat): AdResult =
        references.lastOrNull { it.adFormat == adFormat && it.adUnitId == adUnitId }?.result ?: AdResult(AdStateResult.UNKNOWN)

    fun removeAd(adFormat: AdFormat, ad: Any) {
        // Also drops entries of this format whose ad was already collected, so cleared weak
        // references do not pile up.
        references.removeAll { it.adFormat == adFormat && (it.ad() === ad || it.ad() == null) }
    }

    fun removeAdUnit(adUnitId: String, adFormat: AdFormat) {
        references.removeAll { it.adFormat == adFormat && it.adUnitId == adUnitId }
    }

    fun removeBannerViews(views: List<ViewGroup>) {
        references.removeAll { ref -> ref.adFormat == AdFormat.BANNER && views.any { it === ref.ad() } }
    }

    fun clear() {
        references.clear()
    }
}
