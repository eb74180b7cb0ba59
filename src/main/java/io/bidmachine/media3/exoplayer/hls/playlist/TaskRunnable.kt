/*
 * Runs one deferred action chosen by an integer opcode, so a single Runnable type can be posted to
 * any executor for many unrelated callbacks. run() casts target and argument to the types that
 * opcode expects, then forwards them to one call or a short fixed sequence of calls. The three
 * fields are set at construction and never change, so every call to run() on one instance takes
 * the same branch. A target or argument of the wrong type throws ClassCastException out of run().
 * Any opcode outside 0 to 28 falls to the final branch, which treats the pair as a LoadCallback
 * and an InterstitialAd.
 */
package io.bidmachine.media3.exoplayer.hls.playlist

import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.net.Uri
import android.view.Surface

import com.applovin.mediation.MaxAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.tappx.ads.e5
import com.unity3d.ads.BannerAd

import io.bidmachine.media3.common.u0
import io.bidmachine.media3.common.util.v
import io.bidmachine.media3.exoplayer.source.n0
import io.bidmachine.media3.exoplayer.source.z
import io.bidmachine.media3.extractor.t
import io.bidmachine.rendering.ad.view.AdView2
import io.bidmachine.rendering.internal.adform.video.AdformVideoAd
import io.bidmachine.rendering.internal.adform.video.player.AbstractVideoPlayer
import io.bidmachine.rendering.internal.adform.video.player.exo.ExoVideoPlayer
import io.bidmachine.rendering.internal.adform.video.player.media.MediaVideoPlayer
import io.bidmachine.rendering.internal.animation.AnimationController
import io.bidmachine.rendering.internal.controller.AdController
import io.bidmachine.rendering.internal.view.RenderView
import io.bidmachine.rendering.model.ErrorMapper
import io.bidmachine.rendering.model.RenderEvent
import io.bidmachine.rendering.model.RenderResult
import io.cloudx.adapter.ixnedor.IxnedorAdViewAdapter
import io.cloudx.adapter.unityads.UnityAdsAdViewAdapter

import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

import net.pubnative.lite.sdk.analytics.ReportingController
import net.pubnative.lite.sdk.analytics.ReportingEvent
import net.pubnative.lite.sdk.analytics.tracker.ReportingTracker
import net.pubnative.lite.sdk.mraid.nativefeature.MRAIDNativeFeatureProvider
import net.pubnative.lite.sdk.utils.HyBidAdvertisingId
import net.pubnative.lite.sdk.utils.PNBitmapDownloader
import net.pubnative.lite.sdk.views.endcard.HyBidEndCardView
import net.pubnative.lite.sdk.vpaid.CloseButtonListener

import p.haeg.w.`dj$a`
import p.haeg.ads.BannerWebViewManager
import p.haeg.ads.LoadCallback

/**
 * Runs one of several deferred actions, selected by [opcode], on [target]
 * with [argument].
 */
class TaskRunnable(
    @JvmField val opcode: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?,
) : Runnable {

    override fun run() {
        when (opcode) {
            0 -> {
                val playlist = target as c
                val uri = argument as Uri
                // The flag is cleared before d(uri) is called, so d already sees it as false when
                // it runs.
                playlist.i_3 = false
                playlist.d(uri)
            }
            1 -> {
                val eVar = target as io.bidmachine.media3.common.util.e
                // The argument is passed through without a cast, so it may be null or of any type
                // that accept takes.
                eVar.accept(argument)
            }
            2 -> {
                val source = target as n0
                source.t(argument as t)
            }
            3 -> {
                val templateAd = target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad.b
                val bVar = templateAd.c_3 as io.bidmachine.media3.exoplayer.video.c
                bVar.g.javaClass
            }
            4 -> {
                val eVar = target as io.bidmachine.media3.exoplayer.audio.e
                val value = argument as u0
                val listener = eVar.b
                v.a_3
                val player = listener.a
                player.g0 = value
                // g0 is written first, and then the same value is wrapped and sent through n.i
                // under message code 25, so the stored field and the sent value are the same
                // object.
                player.n.i(25, io.bidmachine.media3.exoplayer.l(value))
            }
            5 -> {
                val eVar = target as io.bidmachine.media3.exoplayer.audio.e
                val counters = argument as com.google.android.exoplayer2.decoder.c
                synchronized(counters) {}
                val listener = eVar.b
                v.a_3
                val collector = listener.a.t_3
                // collector.d.f must be a z, or the cast throws. The event time built from it is
                // then both passed to z under event code 1020 and wrapped with the counters under
                // selector 13.
                val eventTime = collector.w(collector.d.f as z)
                collector.z(eventTime, 1020, com.vungle.ads.internal.ui.view.TaskActionWrapper(eventTime, counters, 13))
            }
            6 -> {
                val hVar = target as io.bidmachine.media3.exoplayer.video.spherical.h
                val st = argument as SurfaceTexture
                // The old texture and surface are read before the fields are overwritten, because
                // the fields hold the new pair by the time the old ones are released.
                val prevTexture = hVar.g
                val prevSurface = hVar.h
                val newSurface = Surface(st)
                hVar.g = st
                hVar.h = newSurface
                // Iterating a CopyOnWriteArrayList walks a snapshot, so a listener added or
                // removed during the loop does not affect this pass.
                for (listener in hVar.a as CopyOnWriteArrayList<io.bidmachine.media3.exoplayer.m>) {
                    listener.a.W0(newSurface)
                }
                // The old objects are released only after every listener has been given the new
                // surface. Both are null on the first swap, and then nothing is released.
                if (prevTexture != null) prevTexture.release()
                if (prevSurface != null) prevSurface.release()
            }
            7 -> {
                io.bidmachine.media3.ui.v.a(target as io.bidmachine.media3.ui.v, argument as Bitmap)
            }
            8 -> {
                val adView = target as AdView2
                val event = argument as RenderEvent
                // When no listener is set, the event is dropped without error.
                adView.listener?.onEvent(adView, event)
            }
            9 -> {
                val adView = target as AdView2
                val result = argument as RenderResult
                adView.listener?.onResult(adView, result)
            }
            10 -> {
                val player = target as AdformVideoAd
                // This cast runs before the try, so a null or non-String argument throws out of
                // run() and does not reach onError.
                val type = argument as String
                try {
                    val v = player.context
                    // Only the exact string "exo" selects ExoVideoPlayer. Any other value, such as
                    // "Exo", creates a MediaVideoPlayer.
                    val videoPlayer: AbstractVideoPlayer = if (type == "exo") {
                        com.bumptech.glide.d.e("PlayerFactory", "Create player (ExoPlayerImpl)")
                        ExoVideoPlayer(v)
                    } else {
                        com.bumptech.glide.d.e("PlayerFactory", "Create player (MediaPlayerImpl)")
                        MediaVideoPlayer(v)
                    }
                    videoPlayer.adapter = com.unity3d.scar.adapter.v2300.a(player, 14)
                    player.measurer?.trackView(videoPlayer.getView())
                    // The player is stored last. If any earlier step throws, player.videoPlayer
                    // keeps its previous value and the failure goes to onError instead.
                    player.videoPlayer = videoPlayer
                } catch (th: Throwable) {
                    // The throwable is logged first and then mapped to the ad's own error type, so
                    // creation failures are reported and never thrown out of run().
                    com.bumptech.glide.d.f(th)
                    player.onError(ErrorMapper.fromThrowable(th))
                }
            }
            11 -> {
                val player = target as AdformVideoAd
                val uri = argument as Uri
                try {
                    val videoPlayer = player.videoPlayer
                    // When no video player has been created yet, for example before opcode 10 has
                    // run, this branch does nothing.
                    if (videoPlayer != null) {
                        try {
                            videoPlayer.prepareSource(uri)
                            // mediaUri is recorded only after prepareSource returns. A failure
                            // there is swallowed, and prepare still runs.
                            videoPlayer.mediaUri = uri
                        } catch (e: Exception) {
                        }
                        try {
                            videoPlayer.prepare()
                        } catch (e: Exception) {
                            val error = ErrorMapper.fromThrowable(e)
                            // Prepare failures are reported only while the player is not finished;
                            // after that they are dropped.
                            if (!videoPlayer.finished.get()) {
                                // When no adapter was set, the mapped prepare error is dropped.
                                val adapter = videoPlayer.adapter
                                if (adapter != null) {
                                    (adapter.b as AdformVideoAd).onError(error)
                                }
                            }
                        }
                    }
                } catch (th: Throwable) {
                    // This outer catch only handles failures outside the two inner blocks, such as
                    // reading player.videoPlayer.
                    com.bumptech.glide.d.f(th)
                    player.onError(ErrorMapper.fromThrowable(th))
                }
            }
            12 -> {
                val animator = target as AnimationController
                val end = argument as Runnable?
                animator.isAnimating.set(false)
                end?.run()
            }
            13 -> {
                val view = target as RenderView
                val event = argument as RenderEvent
                // A missing hook means the event is ignored. A present hook must be an e5 whose b
                // is an AdController, or the casts throw.
                view.hook?.let { ((it as e5).b as AdController).handleEvent(event) }
            }
            14 -> {
                val adapter = target as IxnedorAdViewAdapter
                val error = argument as String
                // Target and argument are passed unchanged to the adapter's static helper. The
                // same pattern of forwarding the pair to a static helper is used by opcodes 18 to
                // 25 and 28.
                IxnedorAdViewAdapter.reportBannerError(adapter, error)
            }
            15 -> {
                val targetAdapter = target as UnityAdsAdViewAdapter
                val ad = argument as BannerAd
                targetAdapter.notifyAdLoaded(ad)
            }
            16 -> {
                val m1 = target as kotlinx.coroutines.m<*>
                val bVar = argument as kotlinx.coroutines.android.b
                // The casts fix the pair's types; the call itself is H on the target with the
                // argument.
                m1.H(bVar)
            }
            17 -> {
                val h1 = target as kotlinx.coroutines.selects.h
                val bVar = argument as kotlinx.coroutines.selects.b
                // Unit is passed as the second argument, so this branch supplies no result value
                // of its own.
                h1.f(bVar, Unit)
            }
            18 -> {
                val controller = target as ReportingController
                val event = argument as ReportingEvent
                // Opcodes 18 and 19 share the controller type but call different helpers, b for an
                // event and a for a tracker.
                ReportingController.b(controller, event)
            }
            19 -> {
                val controller = target as ReportingController
                val tracker = argument as ReportingTracker
                ReportingController.a(controller, tracker)
            }
            20 -> {
                val provider = target as MRAIDNativeFeatureProvider
                val s = argument as String
                // The string argument is passed as is; a null argument throws at the cast before
                // the helper is reached.
                MRAIDNativeFeatureProvider.b(provider, s)
            }
            21 -> {
                val hyBidAdvertisingId = target as HyBidAdvertisingId
                val listener = argument as HyBidAdvertisingId.Listener
                HyBidAdvertisingId.b(hyBidAdvertisingId, listener)
            }
            22 -> {
                val downloader = target as PNBitmapDownloader
                val bitmap = argument as Bitmap
                // Opcodes 22 and 23 use the same downloader type: 22 passes a Bitmap to helper a,
                // and 23 passes an Exception to helper b.
                PNBitmapDownloader.a(downloader, bitmap)
            }
            23 -> {
                val downloader = target as PNBitmapDownloader
                val exception = argument as Exception
                PNBitmapDownloader.b(downloader, exception)
            }
            24 -> {
                val endCardView = target as HyBidEndCardView
                val closeButtonListener = argument as CloseButtonListener
                HyBidEndCardView.b(endCardView, closeButtonListener)
            }
            25 -> {
                val callback = target as `dj$a`
                val maxAd = argument as MaxAd
                `dj$a`.a(callback, maxAd)
            }
            26 -> {
                val manager = target as BannerWebViewManager
                val atomicBoolean = argument as AtomicBoolean
                // The AtomicBoolean object itself is passed on, not a snapshot of its value.
                manager.clearIfNotPending(atomicBoolean)
            }
            27 -> {
                val manager = target as BannerWebViewManager
                val message = argument as String
                // The message string is handed to handleResponse unchanged.
                manager.handleResponse(message)
            }
            28 -> {
                val loadCallback = target as LoadCallback
                val ad = argument as InterstitialAd
                // Opcode 28 and the final branch take the same pair of types but call different
                // helpers, runHandleLoadedAd here and runSetupAd below.
                LoadCallback.runHandleLoadedAd(loadCallback, ad)
            }
            else -> {
                // Every opcode not matched above lands here, so an unknown opcode with a different
                // target type throws ClassCastException rather than being ignored.
                val loadCallback = target as LoadCallback
                val ad = argument as InterstitialAd
                LoadCallback.runSetupAd(loadCallback, ad)
            }
        }
    }
}
