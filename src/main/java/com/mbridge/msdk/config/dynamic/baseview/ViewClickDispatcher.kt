/*
 * Routes a view click to one of many handlers: the target object and action number fixed at
 * construction pick which branch of onClick runs, and that branch casts the target to the type it
 * expects. Most branches pass the target and the clicked view to a static method on the target's
 * class. The rest act inline on lambdas, player track settings or dialogs that the target holds.
 * The target must match the type its action expects, or the cast throws ClassCastException.
 */
package com.mbridge.msdk.config.dynamic.baseview

import android.view.View
import androidx.compose.runtime.tooling.b
import com.tordato.radios.egypt.R
import com.google.android.exoplayer2.ui.j0
import com.google.android.exoplayer2.ui.t0
import com.mbridge.msdk.config.dynamic.baseview.cusview.MoreOfferContainerView
import com.mbridge.msdk.config.dynamic.baseview.cusview.SoundImageView
import com.mbridge.msdk.config.dynamic.baseview.webview.ComponentWebView
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.e
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.q0
import com.pubmatic.sdk.common.ctaoverlay.POBCTAOverlayHandler
import com.pubmatic.sdk.nativead.renderer.POBMediaViewRendererHelper
import com.pubmatic.sdk.video.player.POBMuteButton
import com.smaato.sdk.core.mvvm.view.SmaatoSdkViewDelegate
import com.smaato.sdk.core.ui.WatermarkImageButton
import com.smaato.sdk.richmedia.widget.ClosableView
import com.vungle.ads.internal.ui.view.n
import io.bidmachine.media3.common.g0
import io.bidmachine.media3.exoplayer.p_2
import io.bidmachine.media3.exoplayer.trackselection.g
import io.bidmachine.media3.exoplayer.trackselection.h
import io.bidmachine.media3.ui.i
import io.bidmachine.media3.ui.m
import io.bidmachine.rendering.internal.view.privacy.d

// Forwards a click to the handler selected by [action].
class ViewClickDispatcher(val target: Any, val action: Int) : View.OnClickListener {

    /**
     * Wraps a plain lambda with action 14, whose branch only invokes it, so callers need no action
     * number.
     */
    constructor(callback: () -> Unit) : this(callback, 14)

    override fun onClick(view: View?) {
        when (action) {
            // Actions 0 to 12 and 16 to 22 each hand the cast target and the clicked view, which
            // may be null, to a static method on that target's class.
            0 -> ComponentFrameLayout.a(target as ComponentFrameLayout, view)
            1 -> ComponentGridView.a(target as ComponentGridView, view)
            2 -> ComponentHorizontalScrollView.a(target as ComponentHorizontalScrollView, view)
            3 -> ComponentImageView.a(target as ComponentImageView, view)
            4 -> ComponentInduceClickView.a(target as ComponentInduceClickView, view)
            5 -> ComponentLinearLayout.a(target as ComponentLinearLayout, view)
            6 -> ComponentListView.a(target as ComponentListView, view)
            7 -> ComponentRelativeLayout.a(target as ComponentRelativeLayout, view)
            8 -> ComponentScrollView.a(target as ComponentScrollView, view)
            9 -> ComponentTextView.a(target as ComponentTextView, view)
            10 -> MoreOfferContainerView.c(target as MoreOfferContainerView, view)
            11 -> SoundImageView.b(target as SoundImageView, view)
            12 -> ComponentWebView.a(target as ComponentWebView, view)
            13 -> {
                val url = "https://cdn-f.adsmoloco.com/moloco-cdn/privacy.html"
                (target as e).a.a(url)
            }
            14 -> (target as Function0<Unit>).invoke()
            15 -> (target as q0).b.invoke()
            16 -> POBCTAOverlayHandler.b(target as POBCTAOverlayHandler, view)
            17 -> POBMediaViewRendererHelper.c(target as POBMediaViewRendererHelper, view)
            18 -> POBMuteButton.b(target as POBMuteButton, view)
            19 -> SmaatoSdkViewDelegate.b(target as SmaatoSdkViewDelegate, view)
            20 -> WatermarkImageButton.a(target as WatermarkImageButton, view)
            21 -> ClosableView.a(target as ClosableView, view)
            22 -> n.a(target as n, view)
            // Passes the negation of the target's k0_2 flag to its k method.
            23 -> (target as m).k(!target.k0_2)
            24 -> {
                val target = (target as io.bidmachine.media3.ui.e).m
                val player: g0? = target.j0_2
                // The same player object is cast to b for the command check and to p_2 to read and
                // set parameters. With no player, or with the command unavailable, the click does
                // nothing and the dialog stays open.
                if (player != null && (player as b).isCommandAvailable(29)) {
                    // Copies the current track selection parameters into a builder, adjusts the
                    // copy, and applies the rebuilt parameters back to the player.
                    val trackSelectionParameters = (player as p_2).M0()
                    val builder = g(trackSelectionParameters)
                    builder.a(1)
                    builder.d(1)
                    (player as p_2).V0(h(builder))
                    val settingsAdapter: j0 = target.f
                    val autoTextString = target.resources.getString(R.string.exo_track_selection_auto)
                    // After the new parameters are applied, slot 1 of the settings adapter's k
                    // array shows the auto-selection text, and then the popup target.k is
                    // dismissed.
                    settingsAdapter.k[1] = autoTextString
                    target.k.dismiss()
                }
            }
            25 -> {
                val holder = target as i
                val target = holder.h
                val bindingAdapterPosition = holder.bindingAdapterPosition
                val playbackSpeedTextView: View = target.z
                // The adapter position picks the step: position 0 calls d with the g field,
                // position 1 calls d with the i field, both alongside the z view, and any other
                // position only dismisses target.k.
                if (bindingAdapterPosition == 0) {
                    target.d(
                       target.g,
                        playbackSpeedTextView
                    )
                } else if (bindingAdapterPosition == 1) {
                    target.d(
                       target.i,
                        playbackSpeedTextView
                    )
                } else {
                    target.k.dismiss()
                }
            }
            26 -> {
                val target = (target as io.bidmachine.media3.ui.e).m
                val player: g0? = target.j0_2
                if (player != null && (player as b).isCommandAvailable(29)) {
                    val trackSelectionParameters = (player as p_2).M0()
                    val builder = g(trackSelectionParameters)
                    builder.a(3)
                    // Unlike action 24, this sets r and q directly and passes an empty string
                    // array to c before the parameters are applied.
                    builder.r = -3
                    builder.c(*arrayOfNulls<String>(0))
                    builder.q = false
                    (player as p_2).V0(h(builder))
                    target.k.dismiss()
                }
            }
            27 -> {
                val target = target as t0
                target.i()
                // The view must be non-null here, since view!! throws otherwise. i runs first,
                // then the animation matching the clicked overflow button starts, and any other id
                // starts none.
                if (view!!.getId() == R.id.exo_overflow_show) {
                    target.q.start()
                } else if (view.getId() == R.id.exo_overflow_hide) {
                    target.r_3.start()
                }
            }
            // Only checks the target's type; nothing else happens on click.
            28 -> target as io.bidmachine.rendering.internal.view.g
            else -> (target as d).b.invoke()
        }
    }
}
