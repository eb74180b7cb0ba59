package com.ixdatra

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.Window
import com.ixdatra.atomic.AtomicFlag
import com.ixdatra.diagnostics.DiagnosticsActivity
import com.ixdatra.lifecycle.ActivityLifecycle

/**
 * Installs a touch interceptor on the current activity and on every resumed
 * activity, so the diagnostics screen can be opened with a gesture.
 */
internal object DiagnosticsGesture {
    private val touchDispatcher = TripleTapDetector {
        launchFromCurrentActivity()
    }

    private val resumeListener = object : ActivityLifecycle.Listener() {
        override fun onResume(activity: Activity) {
            installTouchInterceptor(activity)
        }
    }

    private val installed = AtomicFlag()

    fun install() {
        if (!installed.set()) return

        ActivityLifecycle.current?.let { installTouchInterceptor(it) }
        ActivityLifecycle.addListener(resumeListener)
        IxdatraLog.v("Diagnostics gesture installed")
    }

    private fun installTouchInterceptor(activity: Activity): Boolean {
        return try {
            require(activity !is DiagnosticsActivity)
            val window = activity.window

            window?.callback?.let { currentCallback ->
                require(currentCallback !is TouchInterceptingWindowCallback)
                activity.window.callback =
                    TouchInterceptingWindowCallback(
                        currentCallback,
                        touchDispatcher::onTouchEvent
                    )
            }

            true
        } catch (_: Throwable) {
            // Failures are reported as false instead of being thrown.
            false
        }
    }

    /** Launches the diagnostics activity. Can also be called programmatically. */
    fun launchDiagnostics(context: Context): Boolean {
        return try {
            context.startActivity(
                Intent(context, DiagnosticsActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            )
            true
        } catch (_: Throwable) {
            // Failures are reported as false instead of being thrown.
            false
        }
    }

    private fun launchFromCurrentActivity() {
        ActivityLifecycle.current?.let { launchDiagnostics(it) }
    }
}
