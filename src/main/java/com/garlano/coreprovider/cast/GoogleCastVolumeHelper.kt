/*
 * Changes the volume of the current Google Cast session from hardware volume key presses, only
 * below API 23. The session is looked up on every call through the shared CastContext, and failing
 * to get that context is logged and treated as no session. processVolumeEvents returns true only
 * when it set a new volume, telling the caller the key was consumed.
 */
package com.garlano.coreprovider.cast

import android.os.Build
import android.view.KeyEvent
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import timber.log.Timber

object GoogleCastVolumeHelper {

    /**
     * Read once when the object is first used; true on API 23 and later.
     */
    private val castCanProcessVolumeButtons = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

    private val castSession: CastSession?
        get() {
            // getSharedInstance can throw; onSuccess returns straight from the getter, so the null
            // below is reached only on failure.
            runCatching { CastContext.getSharedInstance() }
                .onFailure {
                    Timber.e(
                        it,
                        "Exception while initializing cast context"
                    )
                }
                .onSuccess { castContext ->
                    return castContext.sessionManager?.currentCastSession
                }
            return null
        }

    fun processVolumeEvents(event: KeyEvent?): Boolean {
        if (event == null) return false

        // From API 23 (Marshmallow) the volume buttons are not handled here
        if (castCanProcessVolumeButtons) {
            return false
        }

        castSession?.let { castSession ->
            try {
                val action = event.action
                val keyCode = event.keyCode
                // Key-up events and other key codes fall through to return false.
                when (keyCode) {
                    KeyEvent.KEYCODE_VOLUME_DOWN -> {
                        if (action == KeyEvent.ACTION_DOWN) {
                            val currentVolume = castSession.volume
                            // Steps by 0.1 and clamps at 0.0, e.g. 0.05 becomes -0.05, then 0.0.
                            val newVolume = currentVolume - 0.1
                            castSession.volume = if (newVolume < 0) 0.0 else newVolume
                            return true
                        }
                    }

                    KeyEvent.KEYCODE_VOLUME_UP -> {
                        if (action == KeyEvent.ACTION_DOWN) {
                            val currentVolume = castSession.volume
                            val newVolume = currentVolume + 0.1
                            castSession.volume = if (newVolume > 1) 1.0 else newVolume
                            return true
                        }
                    }
                }

            } catch (e: Exception) {
                Timber.d(
                    e,
                    "Exception while processing volume buttons"
                )
            }
        }

        return false
    }
}
