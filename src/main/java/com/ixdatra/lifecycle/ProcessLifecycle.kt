package com.ixdatra.lifecycle

import android.content.Context
import androidx.annotation.Keep
import androidx.annotation.MainThread
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.ixdatra.ForegroundRecorder
import com.ixdatra.Ixdatra
import com.ixdatra.atomic.AtomicFlag

/**
 * Used to dispatch lifecycle events for the running application.
 *
 * @see [isForeground]
 */
@Keep
public object ProcessLifecycle {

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
     * The application [Context].
     */
    private var context: Context? = null

    /**
     * The process [Lifecycle].
     */
    private val lifecycle: Lifecycle get() {
        // The process-wide owner is read on each access rather than cached.
        val instance = ProcessLifecycleOwner.get()
        return instance.lifecycle
    }

    // endregion

    // region Functions

    /**
     * Adds the specified [listener].
     * @param listener The listener being added.
     * @param notifyImmediately Flag to notify the listener immediately with the current process state.
     *
     * @see [removeListener]
     */
    @MainThread
    @JvmStatic
    @JvmOverloads
    public fun addListener(
        listener: Listener,
        notifyImmediately: Boolean = false
    ) {

        // add listener
        listeners.add(listener)

        // skip notify immediately
        if (!notifyImmediately) return

        // notify of current lifecycle state
        when {
            // The listener is already added, so after this single call it also receives every
            // later transition.
            isForeground() -> listener.onForeground()
            else -> listener.onBackground()
        }

    }

    /**
     * Removing a listener that was never added does nothing.
     */
    @MainThread
    @JvmStatic
    public fun removeListener(
        listener: Listener
    ) { listeners.remove(listener) }

    /**
     * Both STARTED and RESUMED count as foreground.
     */
    @MainThread
    @JvmStatic
    public fun isForeground(): Boolean { return ProcessLifecycle.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) }

    // endregion

    // region Internal

    /**
     * Tracks process lifecycle and dispatches events.
     */
    private val lifecycleObserver = object : DefaultLifecycleObserver {

        // The process lifecycle reports start when the first activity starts, not once per
        // activity.
        override fun onStart(owner: LifecycleOwner) {

            // record foreground activity, if possible.
            context?.let { ForegroundRecorder.startRecording(it) }

            // notify listeners
            listeners.forEach { it.onForeground() }

        }

        // The process lifecycle reports stop only after the last activity stops, and after a short
        // delay, so quick configuration changes do not look like going to background.
        override fun onStop(owner: LifecycleOwner) {

            // record background activity, if possible.
            context?.let { ForegroundRecorder.startRecording(it) }

            // notify listeners
            listeners.forEach { it.onBackground() }

        }

        // Only start and stop are meaningful for foreground and background, so these stay empty.
        override fun onCreate(owner: LifecycleOwner) { }
        override fun onResume(owner: LifecycleOwner) { }
        override fun onPause(owner: LifecycleOwner) { }
        override fun onDestroy(owner: LifecycleOwner) { }

    }

    /**
     * Listens for process [Lifecycle] events across all activities.
     */
    @Keep
    public abstract class Listener {
        @MainThread open fun onForeground() { }
        @MainThread open fun onBackground() { }
    }

    /**
     * Registers [lifecycleObserver] with the process lifecycle.
     */
    internal fun initialize(
        context: Context
    ) {

        // keep the application context
        this.context = context.applicationContext

        // record foreground activity now if possible
        Ixdatra.waitForInitialization { ForegroundRecorder.recordIfForeground(context) }

        // listen for process lifecycle events
        lifecycle.addObserver(lifecycleObserver)

    }

    // endregion

}
