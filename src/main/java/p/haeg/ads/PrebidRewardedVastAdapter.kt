package p.haeg.ads

import android.app.Activity
import android.app.Dialog
import android.webkit.WebView
import com.mibefen.sdk.adapter.VerificationStatus
import com.mibefen.sdk.configuration.model.adnetworks.player.PlayerConfigOwner
import com.mibefen.sdk.configuration.model.adnetworks.player.RefPlayerConfigBase
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdDataType
import com.mibefen.sdk.engine.adformat.AdFormat
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch
import org.prebid.mobile.rendering.interstitial.AdInterstitialDialog
import org.prebid.mobile.rendering.views.interstitial.InterstitialVideo

class PrebidRewardedVastAdapter(
    adNetworkParams: AdNetworkParams,
    private val reflectionParams: ReflectionIdParams,
) : AbstractAdVerifier(
        adNetworkParams,
        AdFeatureManager(
            AdLoaderConfig(
                adNetworkParams.getEventBus(),
                adNetworkParams.getScope(),
                AdSdk.PREBID,
                listOf(),
                AdFormat.REWARDED,
                adNetworkParams.getMediatorExtraData().getMediatorSdk(),
                adNetworkParams.getMediatorExtraData().getAdUnitId(),
                AdRewardedConfig(
                    AdPlayerConfig(
                        adNetworkParams.getMediatorExtraData().getMediatorSdk(),
                        AdFormat.REWARDED,
                        AdDataType.VAST,
                        adNetworkParams.getScope(),
                        reflectionParams.getPlayerKey(),
                        playerConfigOwner = PlayerConfigOwner.PREBID,
                    ),
                ),
                Companion::extractEndCardDialog,
            ),
        ),
        isDependentOnUserEventForImpression = false,
    ),
    AdEventListener3 {
    private val playerConfigHelper = InterstitialDelegate(adNetworkParams)

    companion object {
        private var dialogRef: WeakReference<Any>? = null
        private var dialogCode = Activity.RESULT_FIRST_USER

        private fun extractEndCardDialog(): Dialog? {
            if (!ClassChecker.isClassAvailable("org.prebid.mobile.rendering.interstitial.AdInterstitialDialog")) return null
            return AdObjectFactory.findObject(
                AdMarkupFormat.PREBID_REWARDED_VAST_DIALOG_END_CARD,
                AdInterstitialDialog::class.java,
                dialogRef?.get(),
                dialogCode,
            ).also {
                dialogRef?.clear()
                dialogRef = null
            }
        }
    }

    override fun getPlayerConfig(
        adDataType: AdDataType,
        playerConfigOwner: PlayerConfigOwner,
    ): RefPlayerConfigBase? {
        return playerConfigHelper.getPlayerConfig(adDataType, playerConfigOwner)
    }

    init {
        prepareVerification(adNetworkParams.getAdView(), adNetworkParams.getMediatorExtraData(), null)
    }

    override fun onActivityAttached(activity: Activity?) {
    }

    override fun onAdDismissed() {
        super.onAdDismissed()
        releaseHelper()
    }

    override fun getPrebidConfig(): DelegateState {
        return playerConfigHelper.getPrebidConfig()
    }

    override fun getVerificationStatus(): VerificationStatus {
        return VerificationStatus.DO_NOT_WAIT
    }

    override fun onAdLoaded(adNetworkView: Any?) {
        super.onAdLoaded(adNetworkView)
        getPrebidConfig().getWebViewConfig()?.let {
            AdObjectFactory.findWithCallback(
                reflectionParams.getWebViewKey(),
                WebView::class.java,
                adNetworkView,
                it.getVastMD(),
                AdListenerAdapter(verificationEngine, 0),
            )
        }
    }

    private fun releaseHelper() {
        playerConfigHelper.release()
    }

    override fun prepareBidding(
        adView: Any?,
        mediatorExtraData: MediatorExtraData?,
    ) {
        adBridge =
            getAdNetworkParams().getInAppBidding()?.let {
                InAppBiddingHandler(
                    it,
                    getFeatureManager()?.getFeaturesParams()?.getNetworkKeys(),
                    PrebidRewardedAdapter(getAdNetworkParams()),
                    mediatorExtraData,
                    AdType.REWARDED_AD_VAST,
                    getEventBus(),
                )
            }
    }

    override fun onAdDisplayed(it: Any?) {
        updateMediationData(getAdNetworkParams().getMediatorExtraData().getMediationData())
        getEventBus().post(EventType.ON_AD_DISPLAYED, it)
        if (ClassChecker.isClassAvailable("org.prebid.mobile.rendering.views.interstitial.InterstitialVideo")) {
            getPrebidConfig().getInterstitialVideoConfig()?.let { config ->
                getAdNetworkParams().getScope().launch {
                    AdObjectFactory.findResult(
                        reflectionParams.getInterstitialVideoKey(),
                        InterstitialVideo::class.java,
                        it,
                        config.getVastMD(),
                    )?.let { mtData ->
                        getEventBus().post(EventType.ON_AD_PLAYER_DATA_READY, mtData.getObject())
                        getEventBus().post(EventType.ON_AD_DIALOG_DISPLAYED, mtData.getObject())
                        dialogRef = WeakReference(mtData.getParent())
                    }
                }
            }
        }
    }

    override fun releaseDialogRef() {
        super.releaseDialogRef()
        dialogRef?.clear()
        dialogRef = null
    }
}
