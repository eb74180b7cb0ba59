/*
 * Bundles many unrelated zero-argument bodies into one callable. The constructor stores a target
 * object and an integer kind, and invoke casts the target to the type that kind expects, then runs
 * the matching branch. A few branches do their work inline: combining two boolean flows, indexing
 * handlers by event name, reading the system user agent, and flushing pending companion trackers.
 * Most others delegate to a static helper on the target's type, and kind 3 flattens a VAST parse
 * result into tracker lists. A target of the wrong type for its kind fails with ClassCastException
 * when invoke runs, not at construction.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad

import android.view.View

import androidx.compose.runtime.l1
import androidx.lifecycle.g

import com.cyleren.MultiTaskHandler
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.BaseAdView
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastAdSource2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastParseResult
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastParsedLists
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.VastExtensions
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.VastLinearElement
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.VastNonLinearElement
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.CompanionRenderAction
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.CompanionRenderState
import com.skydoves.balloon.internals.ViewPropertyKt
import com.ixdatra.consent.iab.models.TcfString
import com.ixdatra.diagnostics.DiagnosticsActivity

import io.bidmachine.iab.mraid.w
import io.cloudx.adapter.googlewaterfall.Initializer
import io.cloudx.adapter.googlewaterfall.`Initializer$wireProcessLifecycle$observer$1`
import io.cloudx.sdk.internal.deviceinfo.AndroidIdProvider
import io.cloudx.sdk.internal.deviceinfo.DeviceInfoProvider
import io.cloudx.sdk.internal.httpclient.UserAgentProvider
import io.cloudx.sdk.internal.ilrd.provider.LevelPlayIlrd
import io.cloudx.sdk.internal.initialization.AdapterMetadataResolver
import io.cloudx.sdk.internal.privacy.AdapterPrivacyForwarder
import io.cloudx.sdk.internal.renderer.mraid.MraidAdActivity
import io.cloudx.sdk.internal.renderer.mraid.MraidManager
import io.cloudx.sdk.internal.renderer.vast.VastFullscreenAd
import io.cloudx.sdk.internal.renderer.vast.VastMacros
import io.cloudx.sdk.internal.screen.ScreenInfoProvider

import kotlin.random.e

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

/**
 * Shared no-argument action; [kind] selects which body runs against [target].
 */
class DispatchingAction(val target: Any?, val kind: Int) : () -> Any? {

    /**
     * Builds a kind 3 action whose target is the parse result, so invoke runs collectTrackers on
     * it; a null result is accepted and yields empty lists.
     */
    constructor(vastAdSource: VastAdSource2, vastParseResult: VastParseResult?) : this(vastParseResult, 3)

    /**
     * Any kind outside 0 to 28, including a negative one, falls through to the else branch.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val holder = target as AdStateHolder
                // Emits true only while both flows hold true. With SharingStarted.Lazily, stateIn
                // starts collecting on the first subscriber and reports false until then. Each
                // invoke builds a new StateFlow in the holder's scope.
                combine(holder.state, holder.source.state) { first, second -> first && second }
                    .stateIn(holder.scope, SharingStarted.Lazily, false)
            }

            1 -> {
                // Maps each event name to the handlers that accept it.
                val events = (target as MultiTaskHandler).events
                // For handler A with names x and y and handler B with name y, the result maps x to
                // [A] and y to [A, B]. A repeated name just recomputes the same entry, and an
                // empty handler list gives an empty map.
                events.flatMap { it.eventNames() }
                    .associateWith { name -> events.filter { it.eventNames().contains(name) } }
            }

            // Passes a fixed URL string to the target callback; the branch itself yields Unit.
            2 -> {
                (target as (String) -> Unit).invoke("https://cdn.adsvendor.example/vendor-cdn/privacy.html")
                Unit
            }

            3 -> collectTrackers(target as VastParseResult?)

            4 -> {
                val state = target as CompanionRenderState
                val tracking = state.tracking
                val services = state.services
                val pendings = tracking.pendings
                // Pending trackers are sent once and then cleared, so a second invoke does not
                // resend them; Shown is dispatched either way.
                if (pendings != null) {
                    tracking.renderer.track(
                        pendings,
                        null,
                        null,
                        null,
                        tracking.renderHost.renderableOrNull(),
                        tracking.eventService,
                        services,
                    )
                    tracking.pendings = null
                }
                state.dispatch(CompanionRenderAction.Shown)
                Unit
            }

            5 -> (target as l1<Boolean>).value

            // Because of the safe call, nothing is notified when no show listener is set.
            6 -> {
                (target as BaseAdView).adShowListener?.onShown()
                Unit
            }

            7 -> {
                var userAgent = ""
                try {
                    // getProperty may throw a SecurityException. The catch logs it and keeps the
                    // empty default, and a null or blank property also leaves the result empty.
                    val property = System.getProperty("http.agent")
                    if (!property.isNullOrBlank()) {
                        userAgent = property
                    }
                } catch (exception: Exception) {
                    MolocoLogger.error("WebBrowserUserAgentService", exception.toString())
                }
                userAgent
            }

            // Kinds 8 to 28 and the else branch each cast the target to the single type their
            // helper or message needs, then return that result.
            8 -> ViewPropertyKt.a(target as View)
            9 -> TcfString.lazyValue(target as TcfString)
            10 -> DiagnosticsActivity.lazyValue(target as DiagnosticsActivity)
            // Kinds 11, 12, 15 and 16 only build log text from the target's string form.
            11 -> "Exception during showing MraidActivity: ${target as Throwable}"
            12 -> "Exception during showing MraidInterstitial in MraidActivity: ${target as Exception}"
            13 -> io.bidmachine.iab.mraid.l.a(target as io.bidmachine.iab.mraid.l)
            // Returns the same list object after an unchecked cast; its elements are not checked.
            14 -> target as List<*>
            15 -> "Callback - onError: ${target as io.bidmachine.iab.b}"
            16 -> "Callback - onOrientation: ${target as w}"
            17 -> Initializer.c(target as `Initializer$wireProcessLifecycle$observer$1`)
            18 -> Initializer.b(target as g)
            19 -> AndroidIdProvider.b(target as AndroidIdProvider)
            20 -> DeviceInfoProvider.a(target as DeviceInfoProvider)
            21 -> UserAgentProvider.a(target as UserAgentProvider)
            22 -> LevelPlayIlrd.a(target as LevelPlayIlrd)
            23 -> AdapterMetadataResolver.b(target as AdapterMetadataResolver)
            24 -> AdapterPrivacyForwarder.b(target as AdapterPrivacyForwarder)
            25 -> MraidAdActivity.d(target as MraidAdActivity)
            26 -> MraidManager.a(target as MraidManager)
            27 -> VastFullscreenAd.g(target as VastFullscreenAd)
            28 -> VastMacros.c(target as e)
            else -> ScreenInfoProvider.b(target as ScreenInfoProvider)
        }
    }

    // Gathers trackers from every ad break item whose url is missing or blank.
    private fun collectTrackers(vastParseResult: VastParseResult?): VastParsedLists {
        val adStartTrackers = mutableListOf<String>()
        val skipOffsetTrackers = mutableListOf<String>()
        val skipTrackers = mutableListOf<String>()
        val trackingUrlsPerAdBreak = mutableListOf<List<String>>()
        val clickThroughUrlsPerAdBreak = mutableListOf<List<String>>()

        // When the result or its adBreakInfo is null, the loop is skipped and every returned list
        // is empty.
        vastParseResult
            ?.adBreakInfo
            ?.forEach { adBreakInfo ->
                val breakTrackingUrls = mutableListOf<String>()
                val clickUrlsPerBreak = mutableListOf<String>()
                val trackingItems = adBreakInfo
                    .filter { trackingItem ->
                        trackingItem.url.isNullOrBlank()
                    }

                for (trackingItem in trackingItems) {
                    // Only linear and non-linear elements contribute; any other element type is
                    // skipped.
                    when (val element = trackingItem.element) {
                        is VastLinearElement -> {
                            adStartTrackers.addAll(element.value.impression)
                            val extensions = element.value.extensions
                            // Skip-offset and skip trackers are added only when the linear element
                            // carries extensions.
                            if (extensions != null) {
                                skipOffsetTrackers.addAll(extensions.skipOffsetTrackers)
                                skipTrackers.addAll(extensions.skipTrackers)
                            }
                            breakTrackingUrls.addAll(element.value.trackingUrls)
                        }

                        is VastNonLinearElement -> {
                            clickUrlsPerBreak.addAll(element.value)
                        }
                    }
                }

                // One entry per ad break is added even when it is empty, so index i of both
                // per-break lists matches the i-th break. For example, a break holding only one
                // non-linear item gives an empty tracking list plus that item's click URLs.
                trackingUrlsPerAdBreak.add(breakTrackingUrls)
                clickThroughUrlsPerAdBreak.add(clickUrlsPerBreak)
            }

        // Impression and skip trackers are flattened across all breaks, while tracking and
        // click-through URLs stay grouped per break; the extensions' first argument is null.
        return VastParsedLists(
            adStartTrackers = adStartTrackers,
            extensions = VastExtensions(null, skipOffsetTrackers, skipTrackers),
            trackingUrlsPerAdBreak = trackingUrlsPerAdBreak,
            clickThroughPerAdBreak = clickThroughUrlsPerAdBreak,
        )
    }
}
