/*
 * Reports whether the current process is in the foreground by finding its pid among the running
 * app processes.
 */
package com.garlano.mytunerlib.foreground

import android.app.ActivityManager
import android.content.Context
import android.os.Process

/** Tells whether this app's process is in the foreground. */
class AppForegroundMonitor(val context: Context) {

    fun checkForeground(): Boolean {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager? ?: return false
        val pid = Process.myPid()
        // A null process list counts as empty, so the answer is false. Only IMPORTANCE_FOREGROUND
        // counts; any other importance, such as visible, answers false.
        return manager.runningAppProcesses.orEmpty().any {
            it.pid == pid && it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
        }
    }
}
