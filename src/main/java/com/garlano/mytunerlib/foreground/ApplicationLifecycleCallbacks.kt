package com.garlano.mytunerlib.foreground

import android.app.Activity
import android.app.Application
import android.os.Bundle
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlin.coroutines.Continuation

/**
 * The block of LottieSource's foreground flow (kind 1): it sends whether the app is in the
 * foreground now and again each time one of its activities starts or stops, until the flow is
 * closed, when it stops listening.
 */
class ApplicationLifecycleCallbacks(
    val monitor: AppForegroundMonitor,
    val completion: Continuation<*>?,
    val kind: Int
) : suspend (Any?) -> Any? {

    override suspend fun invoke(scope: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        val producer = scope as ProducerScope<Any?>
        producer.trySend(monitor.checkForeground())
        val application = monitor.context.applicationContext as Application
        val callbacks = object : Application.ActivityLifecycleCallbacks {
            override fun onActivityStarted(activity: Activity) {
                producer.trySend(monitor.checkForeground())
            }

            override fun onActivityStopped(activity: Activity) {
                producer.trySend(monitor.checkForeground())
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        }
        application.registerActivityLifecycleCallbacks(callbacks)
        producer.awaitClose { application.unregisterActivityLifecycleCallbacks(callbacks) }
        return Unit
    }
}
