/*
 * Returns the WorkManager for a context, or null when getInstance throws, for example when
 * WorkManager has not been initialized.
 */
package io.draderia.sdk;

import android.content.Context;

import androidx.work.WorkManager;

public abstract class WorkManagerProvider {
    public static final WorkManager getWorkManager(Context context) {
        Object result;
        try {
            result = WorkManager.getInstance(context);
        } catch (Throwable e) {
            result = new kotlin.o(e);
        }
        return (WorkManager) (result instanceof kotlin.o ? null : result);
    }
}
