/*
 * Tells an observer when the app as a whole moves into and out of the foreground by counting its
 * started activities. register hooks into the Application's lifecycle callbacks. Each start raises
 * startedCounter, and the step from zero to one calls onAppForegrounded. Each stop lowers it, and
 * the step back to zero calls onAppBackgrounded. Activities in ignoreActivities are left out of
 * the count.
 */
package com.garlano.ituner.application.foreground

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.concurrent.atomic.AtomicInteger

abstract class AppForegroundObserver {

    /**
     * Number of started activities that are not ignored. Zero means the app is in the background.
     */
    internal val startedCounter = AtomicInteger(0)

    /**
     * Checked on both start and stop, so an ignored activity neither raises nor lowers the count.
     */
    var ignoreActivities: List<Class<out Activity>> = emptyList()

    abstract fun onAppForegrounded(firstActivity: Activity)

    abstract fun onAppBackgrounded(lastActivity: Activity)

    companion object {

        fun register(application: Application, observer: AppForegroundObserver) {
            // apply lets the callbacks read this observer's counter and ignore list.
            observer.apply {
                application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
                    override fun onActivityStarted(activity: Activity) {
                        if (activity.javaClass in ignoreActivities) return
                        // first started activity means the app came to the foreground
                        if (startedCounter.incrementAndGet() == 1) {
                            observer.onAppForegrounded(activity)
                        }
                    }

                    override fun onActivityStopped(activity: Activity) {
                        if (activity.javaClass in ignoreActivities) return
                        // no started activities left means the app went to the background
                        if (startedCounter.decrementAndGet() == 0) {
                            observer.onAppBackgrounded(activity)
                        }
                    }

                    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

                    override fun onActivityResumed(activity: Activity) {}

                    override fun onActivityPaused(activity: Activity) {}

                    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

                    override fun onActivityDestroyed(activity: Activity) {}
                })
            }
        }
    }
}
