package com.ixdatra

import android.content.Context
import android.content.SharedPreferences
import com.ixdatra.atomic.AtomicFlag

/**
 * An abstract class that observes changes to SharedPreferences and allows subclasses
 * to handle those changes. This class implements SharedPreferences.OnSharedPreferenceChangeListener
 * to receive change events and provides hooks for custom behavior.
 *
 * Typical usage:
 * 1. Extend this class
 * 2. Implement onSharedPreferenceChanged() and override onRegistered() / onUnregistered() if needed
 * 3. Call register() to start listening
 * 4. Call unregister() when done to stop listening
 *
 */
abstract class PreferencesObserver :
    SharedPreferences.OnSharedPreferenceChangeListener {
    
    /**
     * The application context stored when this observer is registered.
     */
    protected lateinit var context: Context
    
    /**
     * Atomic flag that makes a second registration fail until unregister() resets it.
     */
    private val flag = AtomicFlag()

    /**
     * Unregisters this observer from receiving preference change callbacks.
     * Should be called when the observer is no longer needed (e.g., when the associated
     * component is destroyed). Failures while unregistering the listener are ignored.
     *
     * @param context Context used to open the observed SharedPreferences
     */
    fun unregister(context: Context) {
        // The file name comes from the same call as in register(), so the listener is removed from
        // the same preferences file it was added to.
        val prefs = context.getSharedPreferences(
            androidx.compose.runtime.snapshots.y.c(context),
            Context.MODE_PRIVATE
        )
        // Any failure here is swallowed so that the flag is still reset and onUnregistered() still
        // runs.
        try {
            prefs.unregisterOnSharedPreferenceChangeListener(this)
        } catch (_: Throwable) {
        }
        // After this, register() can succeed again, even if the removal above threw.
        flag.reset()
        onUnregistered(prefs)
    }

    /**
     * Called after this observer has been registered with SharedPreferences.
     * Can be overridden to perform initial setup or custom registration logic.
     *
     * @param sp The SharedPreferences instance being observed
     */
    open fun onRegistered(sp: SharedPreferences) {
    }

    /**
     * Called after this observer has been unregistered from SharedPreferences.
     * Can be overridden to perform cleanup or custom unregistration logic.
     *
     * @param sp The SharedPreferences instance being released
     */
    open fun onUnregistered(sp: SharedPreferences) {
    }

    /**
     * Registers this observer to receive preference change callbacks.
     * Can only be registered once; subsequent calls fail until
     * unregister() is called.
     *
     * @param context Any Android context - the application context is extracted internally
     * @return true if registration succeeded, false otherwise
     */
    fun register(context: Context): Boolean {
        try {
            // This check comes before any other step, so a rejected call changes neither the
            // stored context nor the listener.
            flag.require()
            // Only the application context is kept, so an Activity passed in is not held beyond
            // its lifetime.
            this.context = context.applicationContext
            val prefs = context.getSharedPreferences(
                androidx.compose.runtime.snapshots.y.c(context),
                Context.MODE_PRIVATE
            )
            prefs.registerOnSharedPreferenceChangeListener(this)
            // An exception from onRegistered() makes register() return false, but the listener
            // stays registered and the flag stays set.
            onRegistered(prefs)
            return true
        } catch (_: Throwable) {
            return false
        }
    }
}
