package p.haeg.ads

import android.app.Activity
import java.lang.ref.WeakReference

/** What a full-screen ad's closer does once it knows the ad's screen (or that there is none). */
interface CloseFullscreenAdActions {
    /** Closes the ad's activity. */
    fun onActivityClose(activityRef: WeakReference<Activity>)

    /** The ad showed no activity to close. */
    fun onNoActivity()

    /** The ad was not closed: [reason], with the class name of the screen in the foreground. */
    fun onSkipped(reason: String, foregroundActivityClassName: String)
}
