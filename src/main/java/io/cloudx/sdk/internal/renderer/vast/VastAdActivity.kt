package io.cloudx.sdk.internal.renderer.vast

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import io.cloudx.sdk.internal.renderer.CloseButton
import io.cloudx.sdk.internal.util.ThreadUtils
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * The fullscreen container of a VAST video ad: the ad's web view on a black screen with the
 * overlay the [VastContainerUiState] asks for (countdown, skip, close and call-to-action). One
 * presentation at a time; [present] suspends until the container is gone.
 */
internal class VastAdActivity : Activity() {

    private val scope = ThreadUtils.createMainScope("VastAdActivity")
    private var current: Current? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val shown = Companion.current
        if (shown == null || shown.activity != null) {
            finish()
            return
        }
        current = shown
        shown.activity = this
        val presentation = shown.presentation

        val root = FrameLayout(this).apply { setBackgroundColor(Color.BLACK) }
        val webView = presentation.webView
        (webView.parent as? ViewGroup)?.removeView(webView)
        webView.visibility = View.VISIBLE
        root.addView(webView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))

        val closeButton = CloseButton(this) { handleClose(presentation) }
        root.addView(closeButton, FrameLayout.LayoutParams(closeButton.sizePx, closeButton.sizePx, Gravity.TOP or Gravity.END))
        val countdown = TextView(this).apply {
            setTextColor(Color.WHITE)
            setBackgroundColor(OVERLAY_COLOR)
            setPadding(PADDING_PX, PADDING_PX / 2, PADDING_PX, PADDING_PX / 2)
        }
        root.addView(countdown, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.START))
        val skip = Button(this).apply {
            text = SKIP_TEXT
            setOnClickListener { handleSkip(presentation) }
        }
        root.addView(skip, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.END))
        val cta = Button(this).apply { text = presentation.ctaText ?: VastFullscreenAd.DEFAULT_CTA_TEXT }
        root.addView(cta, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.START))
        setContentView(root)
        applyOrientation(presentation.orientation)

        scope.launch {
            presentation.uiState.collect { state ->
                countdown.visibility = if (state.countdownSeconds != null) View.VISIBLE else View.GONE
                countdown.text = state.countdownSeconds?.toString().orEmpty()
                skip.visibility = if (state.skipVisible) View.VISIBLE else View.GONE
                closeButton.visibility = if (state.closeVisible) View.VISIBLE else View.GONE
                // During the video the linear CTA shows; on an end card, the card's own CTA.
                val endCardCta = state.ctaVisible
                cta.visibility = if (state.linearCtaVisible || endCardCta) View.VISIBLE else View.GONE
                cta.setOnClickListener(
                    if (endCardCta) VastPresentationClickListener(presentation, 0)
                    else View.OnClickListener { VastPresentationInvoker(presentation, 2).invoke() }
                )
                webView.setOnClickListener(if (state.linearClickable) VastPresentationClickListener(presentation, 1) else null)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        current?.let {
            if (!it.visibleReported) {
                it.visibleReported = true
                it.presentation.listener.onVisible()
            }
        }
    }

    override fun onDestroy() {
        scope.cancel()
        current?.let { shown ->
            (shown.presentation.webView.parent as? ViewGroup)?.removeView(shown.presentation.webView)
            shown.activity = null
            shown.dismissed.complete(Unit)
        }
        current = null
        super.onDestroy()
    }

    private fun applyOrientation(orientation: String?) {
        requestedOrientation = when (orientation) {
            "portrait" -> ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
            "landscape" -> ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            else -> ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
    }

    private class Current(val presentation: VastPresentation) {
        val dismissed = CompletableDeferred<Unit>()
        var activity: VastAdActivity? = null
        var visibleReported = false
    }

    companion object {
        private const val SKIP_TEXT = "Skip"
        private const val OVERLAY_COLOR = 0x99000000.toInt()
        private const val PADDING_PX = 24

        private var current: Current? = null

        /** Opens the container over [context] and suspends until it is dismissed. */
        suspend fun present(context: Context, presentation: VastPresentation) {
            check(current == null) { "Another fullscreen ad is on screen" }
            val shown = Current(presentation)
            current = shown
            try {
                val intent = Intent(context, VastAdActivity::class.java)
                if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
                shown.dismissed.await()
            } catch (e: Throwable) {
                if (!shown.dismissed.isCompleted) shown.activity?.finish()
                throw e
            } finally {
                if (current === shown) current = null
            }
        }

        /** [present] under the name the compiled presenter calls. */
        suspend fun show(context: Context, presentation: VastPresentation) = present(context, presentation)

        /** [dismiss] under the name the compiled dismisser calls. */
        fun dismissCurrent(): Boolean = dismiss()

        /** Closes the container on screen; false when there is none. */
        fun dismiss(): Boolean {
            val activity = current?.activity ?: return false
            activity.finish()
            return true
        }

        /** A control's click: runs the control's action. */
        @JvmStatic
        fun onControlClick(action: Function0<*>, view: View) {
            action.invoke()
        }

        // The container's controls, as the shared click and action classes call them
        // (VastPresentationClickListener, VastPresentationInvoker); each answers Unit.
        @JvmStatic
        fun handleClose(presentation: VastPresentation): Any = presentation.listener.onCloseClick()

        @JvmStatic
        fun handleSkip(presentation: VastPresentation): Any = presentation.listener.onSkip()

        @JvmStatic
        fun handleCtaClick(presentation: VastPresentation): Any = presentation.listener.onCtaClick()

        @JvmStatic
        fun handleEndCardClick(presentation: VastPresentation, view: View): Any = presentation.listener.onEndCardCtaClick()

        @JvmStatic
        fun handleVideoClick(presentation: VastPresentation, view: View): Any = presentation.listener.onCtaClick()
    }
}
