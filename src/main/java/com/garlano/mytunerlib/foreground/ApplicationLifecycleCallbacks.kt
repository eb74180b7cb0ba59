package com.garlano.mytunerlib.foreground

import android.app.Activity
import android.app.Application
import android.os.Bundle
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import standin.minified.SuspendBlockType
import kotlin.coroutines.Continuation

/**
 * The block of the foreground flow that LottieSource observes (kind 1): it sends whether the app is
 * in the foreground now and again each time an activity starts or stops, from the application's
 * activity lifecycle callbacks, until the flow's collector goes away.
 */
class ApplicationLifecycleCallbacks(
    val monitor: AppForegroundMonitor,
    completion: Continuation<*>?,
    val kind: Int
) : SuspendBlockType() {

    override suspend fun body(receiver: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        val scope = receiver as ProducerScope<Any?>
        val application = monitor.context.applicationContext as Application
        val callbacks = object : Application.ActivityLifecycleCallbacks {
            override fun onActivityStarted(activity: Activity) {
                scope.trySend(monitor.checkForeground())
            }

            override fun onActivityStopped(activity: Activity) {
                scope.trySend(monitor.checkForeground())
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        }
        scope.trySend(monitor.checkForeground())
        application.registerActivityLifecycleCallbacks(callbacks)
        scope.awaitClose { application.unregisterActivityLifecycleCallbacks(callbacks) }
        return Unit
    }
}
