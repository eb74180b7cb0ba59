/*
 * Shows an MRAID web view fullscreen in its own activity, driven by a single static presentation
 * slot. The suspending show() fills that slot and starts the activity, onCreate claims the slot
 * and builds the screen, and onDestroy releases the web view and completes the slot's dismissed
 * signal, which lets show() return. The creative's orientation requests and readiness arrive
 * through companion calls that work whether or not the activity exists yet. The ad is reported
 * visible only once the activity has resumed and the creative has said it is ready, in either
 * order.
 */
package io.cloudx.sdk.internal.renderer.mraid

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import io.cloudx.sdk.internal.renderer.CloseButton
import io.cloudx.sdk.internal.renderer.RendererTelemetry
import io.cloudx.sdk.internal.util.ThreadUtils
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlin.time.Duration

/**
 * The fullscreen container of an MRAID interstitial: the creative's web view on a black screen
 * with the SDK's close button, revealed after the close delay. One presentation at a time; [show]
 * suspends until the container is gone.
 */
internal class MraidAdActivity : Activity() {

    private val scope = ThreadUtils.createMainScope("MraidAdActivity")
    private var presentation: Presentation? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val current = Companion.current
        // An instance started with no presentation pending, or a second instance while one already
        // holds the slot, finishes at once instead of showing an empty black screen.
        if (current == null || current.activity != null) {
            finish()
            return
        }
        presentation = current
        current.activity = this

        val root = FrameLayout(this).apply { setBackgroundColor(Color.BLACK) }
        // The web view is detached from any earlier parent first, because addView throws when a
        // view already has a parent.
        val webView = current.webView
        (webView.parent as? ViewGroup)?.removeView(webView)
        webView.visibility = View.VISIBLE
        root.addView(webView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))

        // The lateinit lets the click lambda read the button's own isCloseable, so taps before the
        // delay has passed do nothing.
        lateinit var closeButton: CloseButton
        closeButton = CloseButton(this) { if (closeButton.isCloseable) finish() }
        root.addView(closeButton, FrameLayout.LayoutParams(closeButton.sizePx, closeButton.sizePx, Gravity.TOP or Gravity.END))
        // The reveal runs in scope, so cancelling scope in onDestroy also stops a reveal that is
        // still pending.
        closeButton.revealAfter(current.closeButtonDelay, scope)
        // Registers the close button as a friendly obstruction, so OM measurement treats it as
        // part of the ad's own UI.
        webView.addOmidFriendlyObstruction(closeButton)
        setContentView(root)
        applyOrientation(current)
    }

    override fun onResume() {
        super.onResume()
        _presentationForeground.value = true
        // Whichever comes second, resume here or markCreativeReady, is the one that fires
        // onAdVisible; later resumes do nothing because visibleReported stays set.
        presentation?.let { it.resumed = true; it.reportVisibleIfReady() }
    }

    override fun onPause() {
        _presentationForeground.value = false
        super.onPause()
    }

    override fun onDestroy() {
        scope.cancel()
        // Activity is cleared before dismissed completes, so once show() resumes, dismissCurrent
        // sees no activity left to finish.
        presentation?.let { current ->
            (current.webView.parent as? ViewGroup)?.removeView(current.webView)
            current.activity = null
            current.dismissed.complete(Unit)
        }
        presentation = null
        _presentationForeground.value = false
        super.onDestroy()
    }

    private fun applyOrientation(current: Presentation) {
        // For example, forceOrientation "none" with allowOrientationChange false gives
        // SCREEN_ORIENTATION_LOCKED, and "landscape" wins whatever the flag says.
        requestedOrientation = when (current.forceOrientation) {
            "portrait" -> ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
            "landscape" -> ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            else -> if (current.allowOrientationChange) ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED else ActivityInfo.SCREEN_ORIENTATION_LOCKED
        }
    }

    /**
     * Shared state between the suspended show() call and the activity; values set before onCreate,
     * such as orientation, are applied when the screen is built.
     */
    private class Presentation(
        val webView: MraidWebView,
        val closeButtonDelay: Duration,
        val onAdVisible: () -> Unit,
    ) {
        val dismissed = CompletableDeferred<Unit>()
        var activity: MraidAdActivity? = null
        var allowOrientationChange = true
        var forceOrientation = "none"
        var resumed = false
        var creativeReady = false
        private var visibleReported = false

        /** The ad counts as visible once the container is on screen and the creative is ready. */
        fun reportVisibleIfReady() {
            if (visibleReported || !resumed || !creativeReady) return
            visibleReported = true
            onAdVisible()
        }
    }

    companion object {
        private var current: Presentation? = null

        private val _presentationForeground = MutableStateFlow(false)
        val presentationForeground: StateFlow<Boolean> = _presentationForeground.asStateFlow()

        /** Opens the container over [hostContext] and suspends until it is dismissed. */
        suspend fun show(
            hostContext: Context,
            mraidWebView: MraidWebView,
            closeButtonDelay: Duration,
            onAdVisible: () -> Unit,
            rendererTelemetry: RendererTelemetry,
        ) {
            // Only one presentation may exist at a time; a second call throws
            // IllegalStateException before touching the slot.
            check(current == null) { "Another fullscreen ad is on screen" }
            val presentation = Presentation(mraidWebView, closeButtonDelay, onAdVisible)
            current = presentation
            try {
                val intent = Intent(hostContext, MraidAdActivity::class.java)
                // Starting an activity from a non-activity context requires FLAG_ACTIVITY_NEW_TASK
                // on Android.
                if (hostContext !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                hostContext.startActivity(intent)
                presentation.dismissed.await()
            } catch (e: Throwable) {
                if (!presentation.dismissed.isCompleted) {
                    rendererTelemetry.track("renderer_fullscreen_present_failed")
                    presentation.activity?.finish()
                }
                throw e
            } finally {
                // The identity check clears the slot only if it still holds this presentation.
                if (current === presentation) current = null
            }
        }

        /** Closes the container on screen; false when there is none. */
        fun dismissCurrent(): Boolean {
            // Returns false both with no presentation and with one whose activity has not been
            // created yet.
            val activity = current?.activity ?: return false
            activity.finish()
            return true
        }

        fun markCreativeReady() {
            current?.let { it.creativeReady = true; it.reportVisibleIfReady() }
        }

        fun setOrientationProperties(allowOrientationChange: Boolean, forceOrientation: String) {
            val presentation = current ?: return
            presentation.allowOrientationChange = allowOrientationChange
            presentation.forceOrientation = forceOrientation
            presentation.activity?.applyOrientation(presentation)
        }
    }
}
