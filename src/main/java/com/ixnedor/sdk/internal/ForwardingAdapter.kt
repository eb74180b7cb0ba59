/*
 * Adapts many third-party callback interfaces onto static helpers or members of a single target
 * object. Most methods ignore kind and cast target directly. If a target is paired with the wrong
 * callback or kind, nothing fails at construction; it fails with a ClassCastException only when
 * that callback fires. Any kind value that is not listed in a when falls into that when's else
 * branch.
 */
package com.ixnedor.sdk.internal

import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.tasks.OnSuccessListener
import com.ixnedor.sdk.ads.video.vast.VASTErrorCodes
import com.mbridge.msdk.config.component.vc.VCCpt
import com.renlarix.sdk.RenlaRixOmniAd
import com.renlarix.sdk.internal.Callback
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidActivity
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastActivity
import com.pubmatic.sdk.common.ctaoverlay.POBCTAOverlayData
import com.pubmatic.sdk.common.ctaoverlay.POBCTAOverlayHandler
import com.pubmatic.sdk.common.network.POBNetworkHandler
import com.pubmatic.sdk.common.network.POBNetworkResult
import com.pubmatic.sdk.common.service.POBDeviceIpUpdaterService
import com.pubmatic.sdk.common.utility.POBTimeoutHandler
import com.pubmatic.sdk.common.utility.POBUtils
import com.pubmatic.sdk.nativead.renderer.POBMediaViewRendererHelper
import com.pubmatic.sdk.openwrap.core.POBLandingPageCallback
import com.pubmatic.sdk.openwrap.core.interstitial.POBInterstitialRenderer
import com.pubmatic.sdk.video.player.POBMuteButton
import com.pubmatic.sdk.video.player.POBVideoPlayerController
import com.pubmatic.sdk.webrendering.mraid.POBMraidRenderer
import com.smaato.sdk.core.network.ConnectionStatusWatcher
import com.smaato.sdk.core.network.NetworkStateMonitor
import com.smaato.sdk.core.util.fi.BiFunction
import com.smaato.sdk.core.util.fi.Predicate
import com.smaato.sdk.video.fi.NonNullConsumer
import com.smaato.sdk.video.vast.buildlight.VastResult
import com.smaato.sdk.video.vast.model.Tracking
import com.smaato.sdk.video.vast.tracking.VastEventTracker
import com.smaato.sdk.video.vast.tracking.macro.MacroInjector
import com.bradania.android.sdk.Workers.AkamaiWorker
import com.bradania.android.sdk.Workers.BackupWorker
import com.bradania.android.sdk.Workers.ConfigWorker
import com.bradania.android.sdk.Workers.PassiveWorker
import com.unity3d.ads.adplayer.AndroidWebViewContainer
import com.unity3d.services.core.webview.WebView
import java.util.concurrent.BlockingQueue

/**
 * Forwards each implemented callback to [target]; [kind] selects the target type
 * where one callback serves several targets.
 */
internal class ForwardingAdapter(private val target: Any, private val kind: Int)
    : VastResultListener, com.mbridge.msdk.config.component.info.provider.listener.a,
    com.mbridge.msdk.config.activity.backdispatcher.b, Callback<Any?>, ActivityResultCallback<ActivityResult>,
    POBTimeoutHandler.POBTimeoutHandlerListener, POBNetworkHandler.POBNetworkResultListener,
    OnApplyWindowInsetsListener, POBLandingPageCallback, POBMraidRenderer.POBCTAOverlayDataListener,
    POBMuteButton.MuteStateChangeListener, ConnectionStatusWatcher.Callback, NonNullConsumer<Any?>, Predicate<Any?>,
    BiFunction<Any?, Any?, Any?>, CallbackToFutureAdapter.Resolver<Any?>, com.bradania.android.sdk.c.k.a,
    com.tappx.a.h9.a, com.tappx.a.i7, OnSuccessListener<AppSetIdInfo> {

    /**
     * Casts to POBCTAOverlayHandler whatever kind was given.
     */
    override fun onTimeout() { POBCTAOverlayHandler.c(target as POBCTAOverlayHandler) }

    override fun onVastResult(items: List<*>, errorCodes: VASTErrorCodes) {
        // Only two cases exist here. Kind 0 goes through the static ListenerHandler helper. Every
        // other value calls onVastResult directly on a ListenerDelegate.
        when (kind) {
            0 -> ListenerHandler.handleVastResult(target as ListenerHandler, items, errorCodes)
            else -> (target as ListenerDelegate).onVastResult(items, errorCodes)
        }
    }

    /**
     * Passes the AppSetIdInfo unchanged to the static helper of the target class.
     */
    override fun onSuccess(result: AppSetIdInfo) {
        com.vungle.ads.internal.platform.c.a(target as com.vungle.ads.internal.platform.c, result)
    }

    override fun a(): Any? = com.tappx.a.k0.a(target as com.tappx.a.k0)

    /**
     * Kinds 19, 20 and 21 pick AkamaiWorker, BackupWorker and ConfigWorker. Any other value, for
     * example 22, is treated as a PassiveWorker. The value returned here becomes the future's
     * debug label in CallbackToFutureAdapter.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? = when (kind) {
        19 -> AkamaiWorker.c(target as AkamaiWorker, completer)
        20 -> BackupWorker.c(target as BackupWorker, completer)
        21 -> ConfigWorker.c(target as ConfigWorker, completer)
        else -> PassiveWorker.c(target as PassiveWorker, completer)
    }

    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            // Kind 5 means an MraidActivity. h!! throws NullPointerException if a result arrives
            // before h is set.
            5 -> with(target as MraidActivity) {
                h!!.onResultReceived()
            }

            else -> with(target as VastActivity) {
                // The VastActivity branch logs the result code and data before notifying e, and
                // e!! likewise throws when e is null.
                MolocoLogger.info("VastActivity", "Activity result received: resultCode=${result.resultCode}")
                MolocoLogger.info("VastActivity", "Activity result received: resultData=${result.data}")
                e!!.onResultReceived()
            }
        }
    }

    /**
     * BlockingQueue.add throws IllegalStateException when a bounded queue is full, and the cast
     * fails for anything other than a VastResult.
     */
    override fun accept(t: Any?) { (target as BlockingQueue<VastResult>).add(t as VastResult) }

    /**
     * Forwards the connection-change signal with no arguments to the NetworkStateMonitor helper.
     */
    override fun onConnectionStateChanged() { NetworkStateMonitor.a(target as NetworkStateMonitor) }

    /**
     * The value must be a String or null, otherwise the cast throws before the call.
     */
    override fun call(value: Any?) { RenlaRixOmniAd.i(target as RenlaRixOmniAd, value as String?) }

    override fun test(t: Any?): Boolean = when (kind) {
        // Kind 16 accepts a Tracking only when b.contains reports it absent. Every other kind
        // delegates the decision to the VastEventTracker helper.
        16 -> !(target as com.smaato.sdk.video.vast.tracking.b).b.contains(t as Tracking)
        else -> VastEventTracker.b(target as VastEventTracker, t as Tracking)
    }

    override fun onCTAOverlayDataReceived(overlayData: POBCTAOverlayData) {
        when (kind) {
            // Kind 11 routes overlay data to the interstitial renderer. Any other value routes it
            // to the MRAID renderer.
            11 -> POBInterstitialRenderer.b(target as POBInterstitialRenderer, overlayData)
            else -> POBMraidRenderer.c(target as POBMraidRenderer, overlayData)
        }
    }

    /**
     * The URL is passed through to the media-view helper without modification.
     */
    override fun onLandingPageOpened(url: String) {
        POBMediaViewRendererHelper.b(target as POBMediaViewRendererHelper, url)
    }

    /**
     * Forwards the mute flag unchanged to the player controller's static helper.
     */
    override fun onMuteStateChange(isMuted: Boolean) { POBVideoPlayerController.a(target as POBVideoPlayerController, isMuted) }

    /**
     * Both arguments may be null. The first is cast to a String-to-String map entry and the second
     * to a String.
     */
    override fun apply(t: Any?, u: Any?): Any? =
        MacroInjector.a(target as MacroInjector, t as Map.Entry<String, String>?, u as String?)

    override fun get(): Any? = (target as com.tappx.a.zf).a.u()

    /**
     * Hands the network result to the device IP updater service helper.
     */
    override fun onResult(result: POBNetworkResult) { POBDeviceIpUpdaterService.b(target as POBDeviceIpUpdaterService, result) }

    override fun a() { VCCpt.g(target as VCCpt) }

    override fun onResult(code: Int, value: Any?) {
        // Code and value are forwarded unchanged, without inspecting the code.
        com.bradania.android.sdk.b.a.d.q(target as com.bradania.android.sdk.b.a.d, code, value)
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat = when (kind) {
        // Kind 9 passes the target to POBUtils as a plain View. Kinds 26 and 27 route to the two
        // WebView containers. Any other value goes to the vungle UI class.
        9 -> POBUtils.b(target as View, v, insets)
        26 -> AndroidWebViewContainer.b(target as AndroidWebViewContainer, v, insets)
        27 -> WebView.a(target as WebView, v, insets)
        else -> com.vungle.ads.internal.ui.l.a(target as com.vungle.ads.internal.ui.l, v, insets)
    }

    override fun a(map: Map<*, *>) {
        // The map is passed through as is, without copying.
        com.mbridge.msdk.config.component.info.provider.a.a(
            target as com.mbridge.msdk.config.component.info.provider.a, map
        )
    }
}
