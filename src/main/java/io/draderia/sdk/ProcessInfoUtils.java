package io.draderia.sdk;

import android.app.ActivityManager;
import android.content.Context;

/**
 * The check that ProcessInfoProvider.isProcessValid applies to this process's entry, written from
 * that caller: the entry is valid when it is the app's main process (its name is the package name),
 * so the SDK's work runs once, not in each of the app's other processes.
 */
public final class ProcessInfoUtils {
    private ProcessInfoUtils() {}

    public static boolean isValid(ActivityManager.RunningAppProcessInfo info, Context context) {
        return context.getPackageName().equals(info.processName);
    }
}
