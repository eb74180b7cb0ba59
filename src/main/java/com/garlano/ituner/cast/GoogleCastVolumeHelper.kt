/*
 * Adjusts the volume of the current Cast session from hardware volume keys, but only on SDK levels
 * below M; on M and later both public methods do nothing, and processVolumeEvents returns false.
 * init stores the application context and tries to get the shared CastContext. processVolumeEvents
 * retries that lookup, reads the current session through the session manager and steps its volume.
 * A true result means the key press was handled.
 */
package com.garlano.ituner.cast

import android.content.Context
import android.os.Build
import android.util.Log
import android.view.KeyEvent
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession

internal val TAG = GoogleCastVolumeHelper::class.java.simpleName

object GoogleCastVolumeHelper {
    private var castContext: CastContext? = null
    private var applicationContext: Context? = null
    /**
     * Fixed once, when the object is first used, so the SDK check never changes afterwards.
     */
    private val castCanProcessVolumeButtons = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

    fun init(context: Context) {
        if (!castCanProcessVolumeButtons) {
            applicationContext = context.applicationContext
            initCastContextIfNecessary()
        }
    }

    fun processVolumeEvents(event: KeyEvent): Boolean {
        if (castCanProcessVolumeButtons) return false

        // Retried on every event because an earlier lookup may have failed. If init never stored a
        // context, the lookup throws, the error is logged and the method returns false.
        initCastContextIfNecessary()

        val castSession = castSession ?: return false

        try {
            val action = event.action
            val keyCode = event.keyCode

            when (keyCode) {
                // Only key-down moves the volume in steps of 0.1, clamped to the 0.0–1.0 range;
                // for example 0.95 becomes 1.05 and is clamped to 1.0. Key-up events and other
                // keys fall through to false.
                KeyEvent.KEYCODE_VOLUME_UP -> if (action == KeyEvent.ACTION_DOWN) {
                    var newVoll = castSession.volume + 0.1
                    if (newVoll > 1.0) newVoll = 1.0
                    castSession.volume = newVoll
                    return true
                }
                KeyEvent.KEYCODE_VOLUME_DOWN -> if (action == KeyEvent.ACTION_DOWN) {
                    var newVoll = castSession.volume - 0.1
                    if (newVoll < 0.0) newVoll = 0.0
                    castSession.volume = newVoll
                    return true
                }
            }
        } catch (e: Exception) {
            // A failing volume read or write is logged, and the event is reported as not handled.
            Log.d(TAG, "Exception while processing volume buttons", e)
        }

        return false
    }

    private val castSession: CastSession?
        get() = castContext?.sessionManager?.currentCastSession

    private fun initCastContextIfNecessary() {
        try {
            if (castContext == null) {
                // The thrown exception is caught just below, so castContext stays null and a later
                // call can retry.
                castContext = CastContext.getSharedInstance(applicationContext ?: throw NullPointerException())
            }
        } catch (e: Exception) {
            Log.e(TAG, "Exception while initializing cast context", e)
        }
    }
}
