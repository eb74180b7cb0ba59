package io.vallelin.locs.xdk.initialize

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Simple monitoring class used to indicate [Application.ActivityLifecycleCallbacks] usage.
 * <p>
 * Answers true if the last [Activity] lifecycle method that fired was created, started or
 * resumed, false if it was another one, else null.
 */
internal object LifecycleCallbackHelper {

  /**
   * Volatile because the callbacks write this on the main thread while other threads may read it.
   * It is null until the first callback fires.
   */
  @Volatile
  var inForeground: Boolean? = null

  val activityLifecycleCallbacks: Application.ActivityLifecycleCallbacks =
      object : Application.ActivityLifecycleCallbacks {

    override fun onActivityPaused(activity: Activity) = setNotInForeground()

    override fun onActivityDestroyed(activity: Activity) = setNotInForeground()

    // Saving instance state counts as leaving the foreground, just like pause or stop.
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = setNotInForeground()

    override fun onActivityStopped(activity: Activity) = setNotInForeground()

    override fun onActivityCreated(activity: Activity, state: Bundle?) = setInForeground()

    override fun onActivityStarted(activity: Activity) = setInForeground()

    override fun onActivityResumed(activity: Activity) = setInForeground()

  }

  fun setInForeground() {
    inForeground = true
  }

  fun setNotInForeground() {
    inForeground = false
  }

}
