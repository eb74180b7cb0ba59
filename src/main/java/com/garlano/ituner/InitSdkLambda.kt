/*
 * Each InitSdkLambda runs one numbered startup step, picked by caseId when the coroutine machinery
 * calls invoke. Cases 0 to 13 each end by adding a consent listener to owner.consentManager. Where
 * an SDK call comes before that listener, most cases wrap it in a try block, so an error goes to
 * Crashlytics and the listener is still added. Case 14 resolves a geolocation, first from stored
 * preferences and otherwise by a network request. Case 15 records first-session properties. Any
 * other caseId hands a ConsentTask to androidx.activity.k.x.
 */
package com.garlano.ituner

import com.garlano.coreprovider.ads.networks.amazon.AmazonSlots
import com.garlano.coreprovider.ads.networks.smaato.SmaatoInitListener
import com.garlano.coreprovider.consent.ConsentTask
import com.garlano.mytuner.dataprovider.api.APIResponse
import com.garlano.mytuner.dataprovider.api.MyTunerApi
import com.tordato.radios.egypt.R
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkInitializationConfiguration
import com.facebook.internal.n0
import com.fyber.inneractive.sdk.external.InneractiveAdManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.internal.firebase.inappmessaging.v1.sdkserving.q
import com.renlarix.sdk.RenlaRixSettings
import com.moloco.sdk.internal.publisher.d0
import com.pubmatic.sdk.common.OpenWrapSDK
import com.pubmatic.sdk.common.models.POBApplicationInfo
import com.smaato.sdk.core.Config
import com.smaato.sdk.core.SmaatoSdk
import com.smaato.sdk.core.log.LogLevel
import com.tappx.sdk.android.Tappx
import java.net.URL
import kotlin.coroutines.Continuation
import java.time.Instant
import net.pubnative.lite.sdk.HyBid
import net.pubnative.lite.sdk.vpaid.enums.AudioState

/**
 * The completion argument is accepted but not stored, and invoke ignores both of its arguments, so
 * caseId alone decides the work.
 */
internal class InitSdkLambda(
    private val owner: ObfuscatedApplicationBase,
    completion: Continuation<*>?,
    private val caseId: Int,
) : Function2<Any?, Continuation<Any?>, Any?> {
    /** Launched as a coroutine block: runs the step at once. */
    override fun invoke(scope: Any?, completion: Continuation<Any?>): Any? = execute()

    fun execute() {
        when (caseId) {
            0 -> {
                owner.consentManager.addListener(ConsentDispatcher(9))
            }
            1 -> {
                try {
                    if (n0.H(owner)) {
                        RenlaRixSettings.setTestMode(true)
                    }
                } catch (e: Throwable) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
                owner.consentManager.addListener(ConsentDispatcher(5))
            }
            2 -> {
                owner.consentManager.addListener(ConsentDispatcher(6))
            }
            3 -> {
                owner.consentManager.addListener(ConsentSdkDispatcher(owner, 2))
            }
            4 -> {
                try {
                    // setHttpsOnly(false) lets the SDK use plain HTTP, and the log level is raised
                    // to INFO only when n0.H(owner) is true.
                    if (!"YOUR_SMAATO_PUBLISHER_ID".isBlank()) {
                        val builder = Config.builder().setHttpsOnly(false)
                        if (n0.H(owner)) {
                            builder.setLogLevel(LogLevel.INFO)
                        }
                        SmaatoSdk.init(owner, builder.build(), "YOUR_SMAATO_PUBLISHER_ID", SmaatoInitListener())
                    }
                } catch (th: Throwable) {
                    FirebaseCrashlytics.getInstance().recordException(th)
                }
                // Cases 4 and 5 pass owner to ConsentDispatcher, while the other ConsentDispatcher
                // cases pass only a number.
                owner.consentManager.addListener(ConsentDispatcher(owner, 8))
            }
            5 -> {
                owner.consentManager.addListener(ConsentDispatcher(owner, 2))
            }
            6 -> {
                try {
                    // If turning off the automatic privacy disclaimer throws, the error is
                    // reported and the listener below is still added.
                    Tappx.getPrivacyManager(owner).setAutoPrivacyDisclaimerEnabled(false)
                } catch (th: Throwable) {
                    FirebaseCrashlytics.getInstance().recordException(th)
                }
                owner.consentManager.addListener(ConsentSdkDispatcher(owner, 3))
            }
            7 -> {
                try {
                    val token = owner.getString(R.string.hybid_app_token)
                    // The token is written to p_2.a_3 before the blank check, so that field is set
                    // even when HyBid is not initialised.
                    com.facebook.appevents.p_2.a_3 = token
                    if (!token.isBlank()) {
                        HyBid.initialize(token, owner)
                        // These two settings run only after a successful initialize, which
                        // disables location updates and starts video muted.
                        HyBid.setLocationUpdatesEnabled(false)
                        HyBid.setVideoAudioStatus(AudioState.MUTED)
                    }
                } catch (th2: Throwable) {
                    FirebaseCrashlytics.getInstance().recordException(th2)
                }
                owner.consentManager.addListener(ConsentDispatcher(4))
            }
            8 -> {
                // Nine values come from string resources, the app id plus eight slot strings that
                // AmazonSlots receives in this fixed order.
                val appId = owner.getString(R.string.amazon_app_id)
                val slots = AmazonSlots(
                    owner.getString(R.string.amazon_banner_premium_320x50),
                    owner.getString(R.string.amazon_banner_320x50),
                    owner.getString(R.string.amazon_banner_premium_mrec),
                    owner.getString(R.string.amazon_banner_mrec),
                    owner.getString(R.string.amazon_interstitial),
                    owner.getString(R.string.amazon_banner_kvp),
                    owner.getString(R.string.amazon_mrec_kvp),
                    owner.getString(R.string.amazon_interstitial_kvp),
                )
                // Case 8 has no try block, so an exception from getString or from this call leaves
                // execute, and the listener below is not added.
                androidx.activity.k.x(androidx.compose.runtime.p(owner, appId, slots, 4))
                owner.consentManager.addListener(ConsentDispatcher(0))
            }
            9 -> {
                owner.consentManager.addListener(ConsentSdkDispatcher(owner, 4))
            }
            10 -> {
                try {
                    if (n0.H(owner)) {
                        // Setup with admob as the mediation provider happens only when n0.H(owner)
                        // is true, and no completion callback is given to initialize.
                        val configuration = AppLovinSdkInitializationConfiguration.builder("YOUR_APPLOVIN_SDK_KEY", owner)
                            .setMediationProvider("admob")
                            .build()
                        AppLovinSdk.getInstance(owner).initialize(configuration, null)
                    }
                } catch (th3: Throwable) {
                    FirebaseCrashlytics.getInstance().recordException(th3)
                }
                owner.consentManager.addListener(ConsentDispatcher(1))
            }
            11 -> {
                try {
                    InneractiveAdManager.setMuteVideo(true)
                } catch (th4: Throwable) {
                    FirebaseCrashlytics.getInstance().recordException(th4)
                }
                owner.consentManager.addListener(ConsentDispatcher(3))
            }
            12 -> {
                try {
                    val storeUrl = q.c
                    val info = POBApplicationInfo()
                    // URL throws MalformedURLException for text it cannot parse, and the catch
                    // then reports it, so setApplicationInfo is skipped.
                    info.setStoreURL(URL(storeUrl))
                    OpenWrapSDK.setApplicationInfo(info)
                } catch (th6: Throwable) {
                    FirebaseCrashlytics.getInstance().recordException(th6)
                }
                owner.consentManager.addListener(ConsentDispatcher(7))
            }
            13 -> {
                owner.consentManager.addListener(ConsentSdkDispatcher(owner, 1))
            }
            14 -> {
                // q.e goes to true first and is reset to false only on the stored-location path,
                // so it stays true while the network request is in flight.
                q.e = true
                // A timestamp of 0, which is the default when nothing is saved, always forces a
                // network lookup. For example, a value 50 hours old gives 180000000 ms, above the
                // limit, so the request is made.
                val lastTimestamp = _COROUTINE.a.n(owner, R.string.pref_key_location_ip_last_timestamp, 0L)
                // A stored IP location is reused for up to 48 hours
                val isFresh = System.currentTimeMillis() - lastTimestamp <= 172800000L
                if (lastTimestamp != 0L && isFresh) {
                    try {
                        val latitude = _COROUTINE.a.p(R.string.pref_key_location_ip_latitude, owner, "")
                        val longitude = _COROUTINE.a.p(R.string.pref_key_location_ip_longitude, owner, "")
                        val geocodes = _COROUTINE.a.p(R.string.pref_key_location_ip_geocodes, owner, "")
                        if (!latitude.isBlank() && !longitude.isBlank() && !geocodes.isBlank()) {
                            val geolocation = APIResponse.Geolocation()
                            geolocation.latitude = latitude.toDouble()
                            geolocation.longitude = longitude.toDouble()
                            geolocation.codes = geocodes.split(",").toTypedArray()
                            q.geolocation = geolocation
                            q.e = false
                            // Returning here skips the network request, and this step adds no
                            // consent listener on either path.
                            return
                        }
                    } catch (e: Throwable) {
                        // Unreadable stored values fall through to a fresh lookup
                    }
                }
                // The request is built from q.b and its result is handled by the listener on the
                // given executor, so execute returns without waiting.
                val future = MyTunerApi.requestGeolocation(q.b)
                future.addListener(
                    androidx.concurrent.futures.r(18, future, com.airbnb.lottie.network.b(owner, 17)),
                    com.google.common.util.concurrent.g.INSTANCE,
                )
            }
            15 -> {
                // Properties are written only while the session count is at most 1 and the
                // completion flag is still false, so a later session or a set flag skips them.
                if (owner.usageTracker.getSessionsCount() <= 1) {
                    if (!_COROUTINE.a.m(owner.usageTracker.app, R.string.first_session_properties_complete, false)) {
                        val epochSecond = Instant.now().epochSecond
                        val app = owner.usageTracker.app
                        // A null versionName is stored and reported as an empty string.
                        val buildVersionName: String = (owner.versionName ?: "")
                        _COROUTINE.a.D(app, R.string.first_session_timestamp, epochSecond)
                        _COROUTINE.a.E(R.string.first_session_version_name, app, buildVersionName)
                        // The timestamp is sent as its decimal string, and the same version value
                        // follows it, both passed with analyticsManager.listeners under fixed
                        // keys.
                        d0.c("FIRST_SESSION_TIMESTAMP", epochSecond.toString(), owner.analyticsManager.listeners)
                        d0.c("FIRST_SESSION_VERSION", (owner.versionName ?: ""), owner.analyticsManager.listeners)
                    }
                }
            }
            else -> {
                // Any caseId outside 0 to 15, negatives included, reaches this branch.
                androidx.activity.k.x(ConsentTask(owner, 2))
            }
        }
    }
}
