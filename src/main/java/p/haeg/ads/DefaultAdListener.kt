/*
 * Supplies fixed default answers for the AdHolder members it implements, so a subclass overrides
 * only what it needs. It reports enabled and ready, an UNKNOWN data type and state, and null
 * identifiers, container, error and info, and its lifecycle callbacks do nothing.
 */
package p.haeg.ads

import android.app.Activity
import android.view.ViewGroup
import com.mibefen.sdk.engine.adformat.AdDataType

abstract class DefaultAdListener : AdHolder {

    override val isEnabled: Boolean
        get() = true

    override val dataType: AdDataType
        get() = AdDataType.UNKNOWN

    /**
     * Returns false for any params, null included, so a subclass that accepts requests must
     * override it.
     */
    override fun isValidParams(params: AdRequestParams?): Boolean = false

    override fun onAdDestroyed() {}

    override val containerView: ViewGroup?
        get() = null

    override fun onActivityAttached(activity: Activity?) {}

    override val errorMessage: String?
        get() = null

    override val isReady: Boolean
        get() = true

    override fun setAdTag(tag: String?) {}

    override val adSource: String?
        get() = null

    override val adUnitId: String?
        get() = null

    override val adState: AdState
        get() = AdState.UNKNOWN

    override val adInfo: GeoipInfo?
        get() = null

}
