/*
 * Adapts an AppLovin native ad to the generic ad listener contract. The ad view is held weakly and
 * read as a MaxAd for its unit id and size. A NativeAdLoader supplies the creative id, the search
 * id and the adapter, and it receives load and pause events. After release, the null-safe calls
 * return defaults or do nothing.
 */
package p.haeg.ads

import android.app.Activity
import android.view.ViewGroup
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import com.applovin.mediation.MaxAd
import java.lang.ref.WeakReference

internal class MaxNativeAdWrapper(adView: Any, val extraData: MediatorExtraData) : DefaultAdListener() {

    /**
     * Built during construction, so construction fails if the registry's APPLOVIN native component
     * is not a NativeAdSdkBridge.
     */
    private var nativeLoader: NativeAdLoader? = NativeAdLoader(
        getNativeAdSdkBridge(),
        extraData.getSdkType(),
        AdFormat.NATIVE,
        extraData.getExtra("placement_id")
    )

    private var adRef: WeakReference<Any>? = WeakReference(adView)
    /**
     * Null once the view is collected or released, and also when the held object is not a MaxAd.
     */
    private val ad: MaxAd? get() = when (val obj = adRef?.get()) {
        is MaxAd -> obj
        else -> null
    }

    private fun getNativeAdSdkBridge(): NativeAdSdkBridge {
        return SdkComponentRegistry.getInstance().getComponent(AdSdk.APPLOVIN, AdFormat.NATIVE) as NativeAdSdkBridge
    }

    override fun getSdk(): AdSdk {
        return AdSdk.APPLOVIN
    }

    override fun getAdUnitId(): String {
        return ad?.adUnitId ?: ""
    }

    override fun getAdUnitIdForSearch(objectToSearch: Any?): String {
        // A non-empty MAX unit id from extraData is used only when the SDK type is MAX. Otherwise
        // the loader's id is used, or an empty string after release.
        if (getSdkType() == AdSdk.MAX) {
            val maxAdUnitId = extraData.getMaxAdUnitId()
            if (!maxAdUnitId.isNullOrEmpty()) {
                return maxAdUnitId
            }
        }
        return nativeLoader?.getAdUnitId().orEmpty()
    }

    override fun getCreativeId(): String? {
        return nativeLoader?.getCreativeId()
    }

    override fun getAdUnitId2(): Nothing? {
        return null
    }

    override fun getErrorMessage(): Nothing? {
        return null
    }

    override fun getAdSource(): Nothing? {
        return null
    }

    override fun getAdSize(): AdSize {
        return ad?.size?.let {
            AdSize(it.width, it.height)
        } ?: AdSize(AdFormat.NATIVE)
    }

    override fun getContainerView(): ViewGroup? {
        return null
    }

    override fun getAdType(): AdType? {
        return AdType.NATIVE_AD
    }

    override fun getAdapter(): AdViewListener<Any?>? {
        return nativeLoader
    }

    override fun onActivityAttached(activity: Activity?) {
        /*NO-OP*/
    }

    override fun onAdLoaded(data: Any?) {
        // Passes the data weakly, so the loader does not keep it alive.
        nativeLoader?.onAdLoaded(WeakReference(data))
    }

    override fun onAdDestroyed() {
        /*NO-OP*/
    }

    override fun pause() {
        nativeLoader?.pause()
    }

    override fun getSdkType(): AdSdk {
        return extraData.getSdkType()
    }

    override fun getAdUnitName(): String? {
        return extraData.getAdUnitName()
    }

    override fun release() {
        adRef?.clear()
        adRef = null
        extraData.release()
        nativeLoader?.release()
        nativeLoader = null
    }
}
