package com.ixdatra

import android.app.ActivityManager
import android.content.Context
import android.os.Process

/**
 * Helper utility for retrieving information about the current application process.
 * 
 * Provides methods to get process information and check if the current process
 * is the main application process.
 * 
 */
object ProcessInfoHelper {
    /**
     * Retrieves the RunningAppProcessInfo for the current application process.
     * 
     * @param context Context used to obtain the ActivityManager
     * @return The RunningAppProcessInfo for the current process, or null if not found
     */
    fun getRunningProcessInfo(context: Context): ActivityManager.RunningAppProcessInfo? {
        val myPid = Process.myPid()
        // This returns null when the service or the process list is unavailable, or when no entry
        // matches this pid.
        return (context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)?.runningAppProcesses?.find {
            it.pid == myPid
        }
    }

    /**
     * Checks whether the current application process is the main process.
     * 
     * @param context Context used to obtain the process information
     * @return true if the current process is the main process or running info is unavailable, false otherwise
     */
    fun isMainProcess(context: Context): Boolean {
        // When the process info is unknown, the result is true, so such a process is treated as
        // the main one.
        return getRunningProcessInfo(context)?.let { it.isMainProcess(context) } ?: true
    }
}
