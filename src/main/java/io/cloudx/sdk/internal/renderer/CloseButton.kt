package io.cloudx.sdk.internal.renderer

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.InsetDrawable
import android.view.View
import android.widget.Button
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The close control — a circular scrim-backed "✕" drawn as text so it renders without an icon asset.
 * Sized by [CloseButtonMetrics].
 */
internal class CloseButton(
    context: Context,
    onClose: () -> Unit,
) : Button(context) {

    // 40dp visible disc centered in a 50dp touch area (CloseButtonMetrics).
    val sizePx = CloseButtonMetrics.sizePx(context.resources.displayMetrics.density)

    /**
     * Whether a tap on this button should close the ad. Cleared by [conceal] and set again when the
     * delay given to [revealAfter] elapses.
     */
    var isCloseable: Boolean = true
        /**
         * Only conceal and revealAfter change this; callers read it but cannot set it.
         */
        private set

    init {
        text = GLYPH
        setTextColor(Color.WHITE)
        setTextSize(GLYPH_SIZE_SP)
        typeface = Typeface.DEFAULT_BOLD
        // Default Button padding would swallow the circle — zero it.
        includeFontPadding = false
        setPadding(0, 0, 0, 0)
        // Clears the default Button press elevation, so the flat disc does not lift or cast a
        // shadow when tapped.
        stateListAnimator = null

        val density = context.resources.displayMetrics.density
        // The inset shrinks the 50dp background to the 40dp disc on every side. At density 2 that
        // is 5dp, or 10px, per side.
        val insetPx = CloseButtonMetrics.insetPx(density)
        background = InsetDrawable(
            GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(SCRIM_COLOR)
            },
            insetPx,
            insetPx,
            insetPx,
            insetPx,
        )

        contentDescription = DESCRIPTION
        // The listener does not check isCloseable; that gate is left to onClose.
        setOnClickListener { onClose() }
    }

    /**
     * Hides the button and marks it as not closeable.
     */
    fun conceal() {
        isCloseable = false
        visibility = View.INVISIBLE
    }

    /**
     * Hides the button, then surfaces it after [delay] and makes it closeable. Does nothing unless
     * [delay] is positive.
     */
    fun revealAfter(delay: Duration, scope: CoroutineScope) {
        // A zero or negative delay changes nothing, so a button concealed earlier stays hidden and
        // not closeable.
        if (!delay.isPositive()) return
        isCloseable = false
        visibility = View.INVISIBLE
        // If the scope is cancelled before the delay ends, the button stays hidden and not
        // closeable. The view is changed from this coroutine, so the scope must run on the main
        // thread.
        scope.launch {
            delay(delay)
            visibility = View.VISIBLE
            isCloseable = true
        }
    }

    companion object {
        private const val GLYPH = "✕"

        // Glyph size in sp.
        private const val GLYPH_SIZE_SP = 18f

        // Half-opaque black scrim behind the glyph.
        private val SCRIM_COLOR = Color.argb(0x80, 0x00, 0x00, 0x00)

        private const val DESCRIPTION = "Close ad"

        /** The button's click, as the shared click class calls it: runs the close action. */
        @JvmStatic
        fun onCloseClick(action: Function0<*>, view: View) {
            action.invoke()
        }
    }
}
