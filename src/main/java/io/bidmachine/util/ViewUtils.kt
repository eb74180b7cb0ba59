/*
 * Provides view helpers for finding the content root, turning window insets into padding, reading
 * a view's window rectangle, waiting for layout and detaching views. awaitLayout bridges layout
 * callbacks into a coroutine, resuming at once when layout is settled and otherwise registering a
 * listener that cancellation removes.
 */
package io.bidmachine.util

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.WindowInsets
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

object ViewUtils {

    /**
     * Returns the nearest android.R.id.content ancestor, else the topmost View ancestor, or null
     * when the view has no View parent.
     */
    @JvmStatic
    fun findContentRoot(view: View): View? {
        if (view.id == android.R.id.content) {
            return view
        }

        var current: View? = null
        var parent: ViewParent? = view.parent
        while (parent is View) {
            current = parent
            if (parent.id == android.R.id.content) {
                return parent
            }
            parent = parent.parent
        }
        return current
    }

    @JvmStatic
    fun installInsetsListener(view: View) {
        // WindowInsets.Type needs API 30.
        val insetTypes = WindowInsets.Type.systemBars() or WindowInsets.Type.displayCutout()

        view.setOnApplyWindowInsetsListener { _, windowInsets ->
            applyInsetsPadding(insetTypes, view, windowInsets)
            // The insets are returned unconsumed so they keep reaching child views.
            windowInsets
        }
    }

    @JvmStatic
    fun applyInsetsPadding(insetTypes: Int, view: View, windowInsets: WindowInsets) {
        val insets = windowInsets.getInsets(insetTypes)
        // This replaces any padding set before.
        view.setPadding(insets.left, insets.top, insets.right, insets.bottom)
    }

    /**
     * Window-relative, e.g. a 100x50 view at (20, 30) gives Rect(20, 30, 120, 80).
     */
    @JvmStatic
    fun getWindowRect(view: View): Rect {
        val location = IntArray(2)
        view.getLocationInWindow(location)
        return Rect(
            location[0],
            location[1],
            location[0] + view.width,
            location[1] + view.height
        )
    }

    // Resumes with the view once it has been laid out.
    @JvmStatic
    suspend fun awaitLayout(view: View): View = suspendCancellableCoroutine { continuation ->
        if (view.isLaidOut && !view.isLayoutRequested) {
            continuation.resume(view)
            return@suspendCancellableCoroutine
        }

        val listener = com.google.android.material.tabs.i(view, continuation)
        // Cancelling removes the listener, so a cancelled wait leaves nothing attached to the
        // view.
        continuation.invokeOnCancellation {
            view.removeOnLayoutChangeListener(listener)
        }
        view.addOnLayoutChangeListener(listener)
        // Layout is requested only when none is pending; an already requested pass is left to run.
        if (!view.isLaidOut && !view.isLayoutRequested) {
            view.requestLayout()
        }
    }

    @JvmStatic
    fun postAction(view: View?) {
        if (view == null) {
            return
        }
        UiDispatcher.post(UtilRunnable(view, 0))
    }

    /**
     * Null, with nothing removed, when the parent is missing or not a ViewGroup.
     */
    @JvmStatic
    fun detachFromParent(view: View): Unit? =
        (view.parent as? ViewGroup)?.removeView(view)

    @JvmStatic
    fun createMatchParentLayoutParams(): ViewGroup.LayoutParams =
        ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
}
