/*
 * Builds ad factories for banners, collapsible banners, MREC banners, interstitials, natives and
 * app-open ads from ad unit ids read out of a metadata Bundle, and starts the ad SDKs on request.
 * All factories are created once, at construction. Each multi-unit factory gets a premium and a
 * normal configuration, with premium first in its priority list. The banner, interstitial and
 * native factories receive isLiveConfig lambdas that read canInitMibeFen and mibeFenParams each
 * time they are called, so these report false until initOrUpdateMibeFen has run with the feature
 * enabled. Remote config feeds two separate paths: updateRemoteConfig reorders native networks,
 * and initOrUpdateMibeFen re-reads the enable flag and the params.
 */
package com.garlano.ituner.ad.usecase

import android.app.Application
import android.os.Bundle

import com.garlano.coreprovider.ads.DefaultAdsSdkInitializer
import com.garlano.coreprovider.ads.mibefen.MibeFenParams
import com.garlano.coreprovider.ads.appopen.factory.AppOpenAdsFactory
import com.garlano.coreprovider.ads.appopen.factory.DefaultAppOpenAdsFactory
import com.garlano.coreprovider.ads.banners.factory.BannerFactory
import com.garlano.coreprovider.ads.banners.factory.DefaultBannerFactory
import com.garlano.coreprovider.ads.domain.AdSdkNetwork
import com.garlano.coreprovider.ads.domain.BannerAdsConfiguration
import com.garlano.coreprovider.ads.domain.InterstitialAdsConfiguration
import com.garlano.coreprovider.ads.domain.SimpleAdsConfiguration
import com.garlano.coreprovider.ads.interstitials.factory.DefaultInterstitialFactory
import com.garlano.coreprovider.ads.interstitials.factory.InterstitialFactory
import com.garlano.coreprovider.ads.natives.factory.DefaultNativeAdsFactory
import com.garlano.coreprovider.ads.natives.factory.NativeAdsFactory
import com.garlano.coreprovider.ads.networks.amazon.AmazonAdsInitializer
import com.garlano.itunerlib.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import timber.log.Timber

/**
 * Initializes ad SDKs and creates ad factories.
 */
class AdsUseCaseImpl(
    private val application: Application,
    metadataBundle: Bundle?,
    private val mibeFenApiKey: String,
) : AdsUseCase {

    /**
     * The priority lists refer to configurations by nickname, so each entry must match a nickName
     * passed in the builders below. All three lists put premium before normal.
     */
    private companion object {
        @Deprecated("The Admob network must be used only for ad units that want to sell all inventory using the built-in Admob SDK. Mediation networks should be configured as custom.") // ktlint-disable max-line-length -- comment
        const val NICKNAME_ADMOB_NORMAL = "admob"
        @Deprecated("The Admob network must be used only for ad units that want to sell all inventory using the built-in Admob SDK. Mediation networks should be configured as custom.") // ktlint-disable max-line-length -- comment
        const val NICKNAME_ADMOB_PREMIUM = "admob_premium"

        val INTERSTITIAL_PRIORITIES = listOf(NICKNAME_ADMOB_PREMIUM, NICKNAME_ADMOB_NORMAL)
        val BANNER_PRIORITIES = listOf(NICKNAME_ADMOB_PREMIUM, NICKNAME_ADMOB_NORMAL)
        val NATIVE_PRIORITIES = listOf(NICKNAME_ADMOB_PREMIUM, NICKNAME_ADMOB_NORMAL)
    }

    /**
     * Field initializers run in declaration order during construction and call the builders, which
     * use application already set by the primary constructor. A null bundle yields empty ad unit
     * ids instead of failing.
     */
    private val bannerFactory = buildBannerFactory(metadataBundle)

    private val collapsibleBannerFactory = buildCollapsibleBannerFactory(metadataBundle)

    /**
     * Computed from the bundle independently of collapsibleBannerFactory, which is built even when
     * this is false.
     */
    private val supportsCollapsibleBanners = checkSupportsCollapsibleBanners(metadataBundle)

    private val mrecBannerFactory = buildMrecBannerFactory(metadataBundle)

    private val interstitialFactory = buildInterstitialFactory(metadataBundle)

    private val nativeAdsFactory = buildNativeAdsFactory(metadataBundle)

    private val appOpenAdsFactory = buildAppOpenFactory(metadataBundle)

    /**
     * Assigned only inside initOrUpdateMibeFen. The lambdas read it only after canInitMibeFen is
     * true, and the && short-circuit keeps them from touching it before its first assignment.
     */
    private lateinit var mibeFenParams: MibeFenParams
    /**
     * Starts false, so every isLiveConfig lambda reports false until initOrUpdateMibeFen enables
     * it.
     */
    private var canInitMibeFen = false

    override fun getBannerFactory(): BannerFactory = bannerFactory

    override fun getCollapsibleBannerFactory(): BannerFactory = collapsibleBannerFactory

    override fun supportsCollapsibleBanners(): Boolean = supportsCollapsibleBanners

    override fun getMrecBannerFactory(): BannerFactory = mrecBannerFactory

    override fun getInterstitialFactory(): InterstitialFactory = interstitialFactory

    override fun getNativeAdsFactory(): NativeAdsFactory = nativeAdsFactory

    override fun getAppOpenAdsFactory(): AppOpenAdsFactory = appOpenAdsFactory

    /**
     * Delegates to the shared initializer with only the application. It reads none of the MibeFen
     * state kept in this class.
     */
    override fun initAdSdks() = DefaultAdsSdkInitializer.initSdks(application)

    override fun initOrUpdateMibeFen() {
        // Recomputed on every call, so a later remote config that disables MibeFen turns off the
        // isLiveConfig lambdas even though the SDK stays initialized.
        canInitMibeFen = mibeFenApiKey.isNotBlank() && getEnableMibeFen()
        // Returning here leaves mibeFenParams at its last applied value. If the feature is
        // re-enabled later, the SDK is re-initialized only if the params changed in the meantime.
        if (!canInitMibeFen) return

        val params = getMibeFenParams()
        // The lateinit check comes first because reading mibeFenParams before its first
        // assignment throws. MibeFen is re-initialized only when the parsed params differ from
        // the last applied ones, so repeated calls with unchanged remote config do nothing.
        if (!::mibeFenParams.isInitialized || mibeFenParams != params) {
            // Stored before the SDK call, so if initMibeFen throws, a later call with the same
            // params sees them as already applied and does not call it again.
            mibeFenParams = params
            DefaultAdsSdkInitializer.initMibeFen(application, mibeFenApiKey, mibeFenParams)
        }
    }

    /**
     * Only the native network order is refreshed here. The MibeFen flag and params are re-read
     * solely by initOrUpdateMibeFen, which callers invoke separately.
     */
    override fun updateRemoteConfig() {
        val remote = FirebaseRemoteConfig.getInstance()

        // ---- NATIVES ----
        changeNetworksLoadOrder(remote)
    }

    /**
     * Reads the app-open unit id, which is empty when the bundle or key is absent, and wraps it in
     * a single normal-nickname configuration. This format therefore has no premium entry and no
     * priority list.
     */
    private fun buildAppOpenFactory(bundle: Bundle?): AppOpenAdsFactory {
        val adSdkNetwork = AdSdkNetwork.ADMOB
        val mediumRectangleKey = application.getString(R.string.manifest_key_pub_admob_app_open)
        val mediumRectangleId = bundle?.getString(mediumRectangleKey).orEmpty()
        val rectConfig =
            SimpleAdsConfiguration(NICKNAME_ADMOB_NORMAL, adSdkNetwork, mediumRectangleId)
        return DefaultAppOpenAdsFactory(rectConfig)
    }

    /**
     * Both configurations use the ADMOB network and differ only in nickname, unit id and slot
     * group. The order in which they are tried comes from BANNER_PRIORITIES, not from their
     * position in the list.
     */
    private fun buildBannerFactory(bundle: Bundle?): BannerFactory {
        val adSdkNetwork = AdSdkNetwork.ADMOB

        val premiumBannerKey = application.getString(R.string.manifest_key_pub_admob_banner_premium)
        val premiumBannerId = bundle?.getString(premiumBannerKey).orEmpty()
        val premiumBannerConfig = BannerAdsConfiguration(
            nickName = NICKNAME_ADMOB_PREMIUM,
            adSdkNetwork = adSdkNetwork,
            adUnitId = premiumBannerId,
            slotGroup = "Tordato_SlotGroup_Banners_Premium",
        )

        val normalBannerKey = application.getString(R.string.manifest_key_pub_admob_banner)
        val normalBannerId = bundle?.getString(normalBannerKey).orEmpty()
        val normalBannerConfig = BannerAdsConfiguration(
            nickName = NICKNAME_ADMOB_NORMAL,
            adSdkNetwork = adSdkNetwork,
            adUnitId = normalBannerId,
            slotGroup = "Tordato_SlotGroup_Banners",
        )

        // The isLiveConfig lambda is evaluated whenever the factory calls it, not here, so it
        // follows later changes to canInitMibeFen and mibeFenParams.checkBanners.
        return DefaultBannerFactory(
            bannersConfigurations = listOf(premiumBannerConfig, normalBannerConfig),
            bannerPriorites = BANNER_PRIORITIES,
            isLiveConfig = { canInitMibeFen && mibeFenParams.checkBanners },
            enableCollapsible = false,
        )
    }

    /**
     * Same shape as buildBannerFactory, but it reads the collapsible unit ids and sets
     * enableCollapsible. It shares the checkBanners flag, so regular and collapsible banners are
     * switched together.
     */
    private fun buildCollapsibleBannerFactory(bundle: Bundle?): BannerFactory {
        val adSdkNetwork = AdSdkNetwork.ADMOB

        val premiumBannerKey = application.getString(R.string.manifest_key_pub_admob_collapsible_banner_premium)
        val premiumBannerId = bundle?.getString(premiumBannerKey).orEmpty()
        val premiumBannerConfig = BannerAdsConfiguration(
            nickName = NICKNAME_ADMOB_PREMIUM,
            adSdkNetwork = adSdkNetwork,
            adUnitId = premiumBannerId,
            slotGroup = "Tordato_SlotGroup_Banners_Premium",
        )

        val normalBannerKey = application.getString(R.string.manifest_key_pub_admob_collapsible_banner)
        val normalBannerId = bundle?.getString(normalBannerKey).orEmpty()
        val normalBannerConfig = BannerAdsConfiguration(
            nickName = NICKNAME_ADMOB_NORMAL,
            adSdkNetwork = adSdkNetwork,
            adUnitId = normalBannerId,
            slotGroup = "Tordato_SlotGroup_Banners",
        )

        return DefaultBannerFactory(
            bannersConfigurations = listOf(premiumBannerConfig, normalBannerConfig),
            bannerPriorites = BANNER_PRIORITIES,
            isLiveConfig = { canInitMibeFen && mibeFenParams.checkBanners },
            enableCollapsible = true,
        )
    }

    /**
     * Both ids must be present and non-blank. For example, a premium id with a blank normal id
     * gives false. A null bundle returns false before any lookup.
     */
    private fun checkSupportsCollapsibleBanners(bundle: Bundle?): Boolean {
        if (bundle == null) return false
        val premiumBannerKey = application.getString(R.string.manifest_key_pub_admob_collapsible_banner_premium)
        val premiumBannerId = bundle.getString(premiumBannerKey)

        val normalBannerKey = application.getString(R.string.manifest_key_pub_admob_collapsible_banner)
        val normalBannerId = bundle.getString(normalBannerKey)

        return !premiumBannerId.isNullOrBlank() && !normalBannerId.isNullOrBlank()
    }

    /**
     * MREC units use a fixed 300×250 custom size, no slot group and their own checkMrecBanners
     * flag, so they can be switched apart from regular and collapsible banners.
     */
    private fun buildMrecBannerFactory(bundle: Bundle?): BannerFactory {
        val adSdkNetwork = AdSdkNetwork.ADMOB

        val premiumBannerKey = application.getString(R.string.manifest_key_pub_admob_mrec_banner_premium)
        val premiumBannerId = bundle?.getString(premiumBannerKey).orEmpty()
        val premiumBannerConfig = BannerAdsConfiguration(
            nickName = NICKNAME_ADMOB_PREMIUM,
            adSdkNetwork = adSdkNetwork,
            adUnitId = premiumBannerId,
            size = BannerAdsConfiguration.CustomSize(300, 250),
            slotGroup = null,
        )

        val normalBannerKey = application.getString(R.string.manifest_key_pub_admob_mrec_banner)
        val normalBannerId = bundle?.getString(normalBannerKey).orEmpty()
        val normalBannerConfig = BannerAdsConfiguration(
            nickName = NICKNAME_ADMOB_NORMAL,
            adSdkNetwork = adSdkNetwork,
            adUnitId = normalBannerId,
            size = BannerAdsConfiguration.CustomSize(300, 250),
            slotGroup = null,
        )

        return DefaultBannerFactory(
            bannersConfigurations = listOf(premiumBannerConfig, normalBannerConfig),
            bannerPriorites = BANNER_PRIORITIES,
            isLiveConfig = { canInitMibeFen && mibeFenParams.checkMrecBanners },
            enableCollapsible = false,
        )
    }

    private fun buildInterstitialFactory(bundle: Bundle?): InterstitialFactory {
        val adSdkNetwork = AdSdkNetwork.ADMOB

        val premiumInterstitialKey = application.getString(R.string.manifest_key_pub_admob_interstitial_premium)
        val premiumInterstitialId = bundle?.getString(premiumInterstitialKey).orEmpty()
        val premiumInterstitialConfig = InterstitialAdsConfiguration(
            nickName = NICKNAME_ADMOB_PREMIUM,
            adSdkNetwork = adSdkNetwork,
            adUnitId = premiumInterstitialId,
            amazonSlotId = null,
        )

        val normalInterstitialKey = application.getString(R.string.manifest_key_pub_admob_interstitial)
        val normalInterstitialId = bundle?.getString(normalInterstitialKey).orEmpty()
        // Only the normal interstitial carries the initializer's interstitial slot id. The premium
        // one passes null.
        val normalInterstitialConfig = InterstitialAdsConfiguration(
            nickName = NICKNAME_ADMOB_NORMAL,
            adSdkNetwork = adSdkNetwork,
            adUnitId = normalInterstitialId,
            amazonSlotId = AmazonAdsInitializer.SLOT_ID_INTERSTITIAL,
        )

        // Interstitials and natives are gated only on MibeFen being enabled, with no per-format
        // flag from the params.
        return DefaultInterstitialFactory(
            interstitialConfigurations = listOf(premiumInterstitialConfig, normalInterstitialConfig),
            interstitialPriorities = INTERSTITIAL_PRIORITIES,
            isLiveConfig = { canInitMibeFen },
        )
    }

    /**
     * Natives use plain SimpleAdsConfiguration. This is the only factory whose network order is
     * later replaced, by changeNetworksLoadOrder.
     */
    private fun buildNativeAdsFactory(bundle: Bundle?): NativeAdsFactory {
        val adSdkNetwork = AdSdkNetwork.ADMOB

        val premiumNativeKey = application.getString(R.string.manifest_key_pub_admob_native_premium)
        val premiumNativeId = bundle?.getString(premiumNativeKey).orEmpty()
        val premiumNativeConfig = SimpleAdsConfiguration(
            nickName = NICKNAME_ADMOB_PREMIUM,
            adSdkNetwork = adSdkNetwork,
            adUnitId = premiumNativeId,
        )

        val normalNativeKey = application.getString(R.string.manifest_key_pub_admob_native)
        val normalNativeId = bundle?.getString(normalNativeKey).orEmpty()
        val normalNativeConfig = SimpleAdsConfiguration(
            nickName = NICKNAME_ADMOB_NORMAL,
            adSdkNetwork = adSdkNetwork,
            adUnitId = normalNativeId,
        )

        return DefaultNativeAdsFactory(
            nativesConfigurations = listOf(premiumNativeConfig, normalNativeConfig),
            nativesPriorities = NATIVE_PRIORITIES,
            isLiveConfig = { canInitMibeFen },
        )
    }

    /**
     * Parses a comma-separated list from remote config. For example, " a, ,b " becomes [a, b], and
     * an empty string gives an empty list, which is still passed on. Any exception is logged and
     * swallowed, so a bad value does not propagate out of updateRemoteConfig.
     */
    private fun changeNetworksLoadOrder(remoteConfig: FirebaseRemoteConfig) = try {
        val nativesOrder = remoteConfig.getString("HUAWEI_ADS_SELECT_NATIVES_V2")
            .split(",")
            .map { it.trim() }
            .filter { it.isNotEmpty() }
        nativeAdsFactory.setCurrentNetworksOrder(nativesOrder)
    } catch (e: Exception) {
        Timber.e(e, "Error selecting natives")
    }

    /**
     * Only remote or in-app default values are parsed. A static value or an unparseable string
     * falls back to MibeFenParams.DEFAULT, so the result is never null.
     */
    private fun getMibeFenParams(): MibeFenParams {
        val values = FirebaseRemoteConfig.getInstance().getValue("MIBEFEN_PARAMS")
        return when (values.source) {
            FirebaseRemoteConfig.VALUE_SOURCE_REMOTE, FirebaseRemoteConfig.VALUE_SOURCE_DEFAULT -> {
                MibeFenParams.parse(values.asString()) ?: MibeFenParams.DEFAULT
            }
            else -> MibeFenParams.DEFAULT
        }
    }

    private fun getEnableMibeFen(): Boolean {
        val values = FirebaseRemoteConfig.getInstance().getValue("ENABLE_MIBEFEN")
        // A missing key yields false instead of the static default, so MibeFen stays off unless
        // the value is explicitly configured.
        return when (values.source) {
            FirebaseRemoteConfig.VALUE_SOURCE_REMOTE, FirebaseRemoteConfig.VALUE_SOURCE_DEFAULT -> {
                values.asBoolean()
            }
            else -> false
        }
    }
}
