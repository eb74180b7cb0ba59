/*
 * Finds this process's entry among the running app processes reported by ActivityManager and
 * passes it to ProcessInfoUtils.isValid. When no entry can be found, isProcessValid answers true.
 */
package io.draderia.sdk;

import android.app.ActivityManager;
import android.content.Context;

/**
 * Process-state inspection for the current process.
 */
public final class ProcessInfoProvider {
    public static final ProcessInfoProvider INSTANCE = new ProcessInfoProvider();

    private ProcessInfoProvider() {}

    /**
     * Returns the running-process entry whose pid matches this process, or null.
     */
    public final ActivityManager.RunningAppProcessInfo findCurrentProcess(Context context) {
        int myPid = android.os.Process.myPid();
        // If the service is missing or not an ActivityManager, or if getRunningAppProcesses
        // returns null, the result is null.
        Object systemService = context.getSystemService("activity");
        boolean isActivityManager = systemService instanceof ActivityManager;
        ActivityManager.RunningAppProcessInfo info = null;
        Object match = null;
        ActivityManager manager = (ActivityManager) (!isActivityManager ? null : systemService);
        if (manager != null) {
            Iterable runningAppProcesses = manager.getRunningAppProcesses();
            if (runningAppProcesses != null) {
                // The first entry whose pid equals Process.myPid() wins; with no match, null is
                // returned.
                for (Object process : runningAppProcesses) {
                    Object candidate;
                    Object current = candidate = process;
                    if (((ActivityManager.RunningAppProcessInfo) candidate).pid == myPid) {
                        match = current;
                        break;
                    }
                }
                info = (ActivityManager.RunningAppProcessInfo) match;
                match = info;
                return info;
            }
        }
        return info;
    }

    /**
     * True when no process entry is found or the found entry passes the check.
     */
    public final boolean isProcessValid(Context context) {
        ActivityManager.RunningAppProcessInfo info = findCurrentProcess(context);
        // Equivalent to info == null || isValid: a failed lookup counts as valid, so only an entry
        // that was found can make this false.
        return !(info != null && !ProcessInfoUtils.isValid(info, context));
    }
}
