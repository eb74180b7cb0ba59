package com.mibefen.sdk.engine.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.mibefen.sdk.engine.MibeFen
import java.lang.ref.WeakReference
import p.haeg.ads.EventType
import p.haeg.ads.SdkManager

/**
 * Follows the app's activities: keeps the one in the foreground and, when the app comes back to
 * the foreground, tells the SDK's bus (which reloads the config).
 */
object ForegroundActivityManager : Application.ActivityLifecycleCallbacks {

    private var started = 0
    private var registered = false
    var foregroundActivity: WeakReference<Activity>? = null
        private set

    /** True when [activity] is one of the ad screens named in [classNames]. */
    fun isAdActivity(activity: Activity, classNames: List<String>): Boolean = activity.javaClass.name in classNames

    fun initialize() {
        val application = MibeFen.getContext() as? Application ?: return
        if (registered) return
        registered = true
        application.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityStarted(activity: Activity) {
        if (started++ == 0) SdkManager.eventBus.post(EventType.APP_ON_FOREGROUND, true)
    }

    override fun onActivityResumed(activity: Activity) {
        foregroundActivity = WeakReference(activity)
    }

    override fun onActivityStopped(activity: Activity) {
        started = (started - 1).coerceAtLeast(0)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
