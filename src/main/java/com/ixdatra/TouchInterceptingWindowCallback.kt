/*
 * Wraps an existing window callback so a listener sees each touch before the window handles it.
 * Only dispatchTouchEvent adds behavior; every other override forwards its arguments to original
 * and returns its result unchanged. The class holds no state beyond its two constructor values.
 * DiagnosticsGesture sets it as an activity window's callback and refuses to wrap one that is
 * already of this type, so the listener runs once per event.
 */
package com.ixdatra

import android.view.ActionMode
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.SearchEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent

/**
 * A `Window.Callback` wrapper that delegates every method to [original] but
 * also calls [onTouchEvent] for each non-null MotionEvent before delegating.
 *
 * Anything thrown by [onTouchEvent] is swallowed.
 */
internal class TouchInterceptingWindowCallback(
    private val original: Window.Callback,
    private val onTouchEvent: (MotionEvent) -> Unit
) : Window.Callback {

    override fun dispatchKeyEvent(event: KeyEvent?) = original.dispatchKeyEvent(event)

    /**
     * The listener runs first and its result is ignored, so it can observe but never consume a
     * touch; the return value comes only from original.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        try {
            // A null event skips the listener but is still forwarded below.
            event?.let { onTouchEvent(it) }
        } catch (_: Throwable) {
            // A failing listener is ignored; the event is still delegated.
        }

        // Outside the try, so exceptions from original still propagate.
        return original.dispatchTouchEvent(event)
    }

    /**
     * Trackball and generic motion events are MotionEvents too, but they bypass the listener.
     */
    override fun dispatchTrackballEvent(event: MotionEvent?) = original.dispatchTrackballEvent(event)

    override fun dispatchGenericMotionEvent(event: MotionEvent?) = original.dispatchGenericMotionEvent(event)

    override fun dispatchPopulateAccessibilityEvent(event: AccessibilityEvent?) =
        original.dispatchPopulateAccessibilityEvent(event)

    override fun onCreatePanelView(featureId: Int) = original.onCreatePanelView(featureId)

    override fun onCreatePanelMenu(featureId: Int, menu: Menu) = original.onCreatePanelMenu(featureId, menu)

    override fun onPreparePanel(featureId: Int, view: View?, menu: Menu) =
        original.onPreparePanel(featureId, view, menu)

    override fun onMenuOpened(featureId: Int, menu: Menu) = original.onMenuOpened(featureId, menu)

    override fun onMenuItemSelected(featureId: Int, item: MenuItem) = original.onMenuItemSelected(featureId, item)

    override fun onWindowAttributesChanged(attrs: WindowManager.LayoutParams?) =
        original.onWindowAttributesChanged(attrs)

    override fun onContentChanged() = original.onContentChanged()

    override fun onWindowFocusChanged(hasFocus: Boolean) = original.onWindowFocusChanged(hasFocus)

    override fun onAttachedToWindow() = original.onAttachedToWindow()

    override fun onDetachedFromWindow() = original.onDetachedFromWindow()

    override fun onPanelClosed(featureId: Int, menu: Menu) = original.onPanelClosed(featureId, menu)

    override fun onSearchRequested() = original.onSearchRequested()

    /**
     * Each overload forwards to its matching overload on original.
     */
    override fun onSearchRequested(searchEvent: SearchEvent?) = original.onSearchRequested(searchEvent)

    override fun onWindowStartingActionMode(callback: ActionMode.Callback?) =
        original.onWindowStartingActionMode(callback)

    override fun onWindowStartingActionMode(callback: ActionMode.Callback?, type: Int) =
        original.onWindowStartingActionMode(callback, type)

    override fun onActionModeStarted(mode: ActionMode?) = original.onActionModeStarted(mode)

    override fun onActionModeFinished(mode: ActionMode?) = original.onActionModeFinished(mode)

    override fun dispatchKeyShortcutEvent(event: KeyEvent?) = original.dispatchKeyShortcutEvent(event)
}
