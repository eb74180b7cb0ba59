package com.ixdatra

import android.content.Context
import com.ixdatra.consent.ConsentManager

/**
 * The hub's front: the app starts it with its asset key (BackgroundInitTask), stops it
 * (BackgroundInitTask, ConsentAction) and hands it the user's consent (ConsentAction).
 * Written from those callers: the hub's own start class has no source file.
 */
object Ixdatra {

    /** The application context; set by [initialize] (DeviceIdentity reads its preferences). */
    lateinit var context: Context

    /** Where the app hands on the user's consent. */
    @JvmField
    val Consent: ConsentManager = ConsentManager

    internal var assetKey: String? = null
        private set
    private val pending = mutableListOf<() -> Unit>()

    val isInitialized: Boolean
        @Synchronized get() = assetKey != null

    /**
     * Starts the hub with the app's asset key. A blank key starts nothing: the hub has no
     * account to report under, so the blocks waiting for it never run.
     */
    @JvmStatic
    fun initialize(context: Context, assetKey: String, debug: Boolean) {
        this.context = context.applicationContext ?: context
        if (debug) IxdatraLog.level = IxdatraLog.Level.DEBUG
        if (assetKey.isBlank()) {
            IxdatraLog.w("initialize: blank asset key, the hub does not start")
            return
        }
        val ready = synchronized(this) {
            this.assetKey = assetKey
            pending.toList().also { pending.clear() }
        }
        IxdatraLog.i("initialized")
        ready.forEach { it() }
    }

    /** Runs [block] once the hub is initialized (at once if it already is). */
    @JvmStatic
    fun waitForInitialization(block: () -> Unit) {
        val runNow = synchronized(this) {
            if (assetKey == null) pending.add(block)
            assetKey != null
        }
        if (runNow) block()
    }

    /** Stops the hub: it forgets its key and drops the blocks still waiting for it. */
    @JvmStatic
    fun stop(context: Context?) {
        synchronized(this) {
            assetKey = null
            pending.clear()
        }
        IxdatraLog.i("stopped")
    }
}
