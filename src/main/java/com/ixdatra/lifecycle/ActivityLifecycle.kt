package com.ixdatra.lifecycle

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.app.Application.ActivityLifecycleCallbacks
import android.content.Context
import android.os.Bundle
import androidx.annotation.Keep
import androidx.annotation.MainThread
import com.ixdatra.ForegroundRecorder
import com.ixdatra.atomic.AtomicFlag
import com.ixdatra.kotlin.WeakReferenceDelegate

/**
 * Provides unified access for Activity lifecycle events.
 *
 * @see [current]
 */
@Keep
@SuppressLint("StaticFieldLeak")
public object ActivityLifecycle {

    // region Variables

    /**
     * Tracks if [initialize] has already been called.
     */
    private val initialized = AtomicFlag()

    /**
     * [Set] of all added listeners.
     */
    private val listeners = LinkedHashSet<Listener>()

    /**
     * The current running [Activity].
     */
    @JvmStatic
    public var current: Activity? by WeakReferenceDelegate()
        /**
         * Held weakly, so a finished activity can still be collected; this may read null even
         * while the app is visible.
         */
        private set

    // endregion

    // region Functions

    /**
     * Adds the specified [listener] to the activity lifecycle events.
     * @param listener the listener being added.
     * @see [removeListener]
     */
    @JvmStatic
    public fun addListener(listener: Listener) { listeners += listener }

    /**
     * Removes the specified [listener] from the activity lifecycle events.
     * @param listener the listener being removed.
     * @see [addListener]
     */
    @JvmStatic
    public fun removeListener(
        listener: Listener
    ) { listeners -= listener }

    /**
     * Only the first call registers the callbacks, so later calls never cause events to be
     * delivered twice.
     */
    internal fun initialize(
        app: Application
    ) {

        // first call only
        if (!initialized.set()) return

        // listen for activity lifecycle changes
        app.registerActivityLifecycleCallbacks(lifecycleCallbacks)

    }

    /**
     * The cast throws ClassCastException if applicationContext is not an Application.
     */
    internal fun initialize(
        context: Context
    ) {

        // use the given activity as the current one if none is known yet
        if (current == null && context is Activity) {
            // Only fills an empty slot, so an activity already tracked by the callbacks is never
            // replaced.
            current = context
        }

        // now for app based initialization
        initialize(context.applicationContext as Application)

    }

    // endregion

    // region Internal

    /**
     * Listens for common activity lifecycle events.
     */
    @Keep
    public abstract class Listener {
        @MainThread open fun onCreate(activity: Activity?) { }
        @MainThread open fun onStart(activity: Activity) { }
        @MainThread open fun onResume(activity: Activity) { }
        @MainThread open fun onPause(activity: Activity) { }
        @MainThread open fun onStop(activity: Activity) { }
        @MainThread open fun onDestroy(activity: Activity) { }
    }

    /**
     * [ActivityLifecycleCallbacks] implementation.
     */
    private val lifecycleCallbacks = object : ActivityLifecycleCallbacks {

        override fun onActivityCreated(
            activity: Activity, savedInstanceState: Bundle?
        ) {
            ForegroundRecorder.startRecording(activity)
            // Listeners run after recording, in the order they were added; adding the same
            // listener twice has no effect.
            listeners.forEach { it.onCreate(activity) }
        }

        override fun onActivityStarted(activity: Activity) {
            ForegroundRecorder.startRecording(activity)
            // Set on both start and resume, so current follows the most recently visible activity.
            current = activity
            listeners.forEach { it.onStart(activity) }
        }

        override fun onActivityResumed(activity: Activity) {
            ForegroundRecorder.startRecording(activity)
            current = activity
            listeners.forEach { it.onResume(activity) }
        }

        override fun onActivityPaused(activity: Activity) {
            ForegroundRecorder.startRecording(activity)
            listeners.forEach { it.onPause(activity) }
        }

        override fun onActivityStopped(activity: Activity) {
            ForegroundRecorder.startRecording(activity)
            // When moving between activities, the next one starts and resumes before the previous
            // one stops. Clearing unconditionally would drop the new activity.
            if (current == activity) current = null
            listeners.forEach { it.onStop(activity) }
        }

        override fun onActivityDestroyed(activity: Activity) {
            ForegroundRecorder.startRecording(activity)
            listeners.forEach { it.onDestroy(activity) }
        }

        // Saving state needs no dispatch.
        override fun onActivitySaveInstanceState(
            activity: Activity, outState: Bundle
        ) { }

    }

    // endregion

}
