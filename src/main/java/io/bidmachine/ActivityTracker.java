/*
 * Keeps a weak reference to the activity that was most recently started or resumed in
 * CommonUtils.weakRef. On each pause and each resume it also hands a task to CoreUtils.execute.
 */
package io.bidmachine;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.inmobi.media.fq;

import io.bidmachine.core.CoreUtils;
import io.bidmachine.util.CommonUtils;

import java.lang.ref.WeakReference;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        // Any throwable is swallowed, so a failure here never propagates into the host app's
        // lifecycle dispatch.
        try {
            CoreUtils.execute(new fq(10));
        } catch (Throwable th) {
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        try {
            // A WeakReference does not keep the activity alive after it is destroyed. None of the
            // callbacks in this class clear it.
            CommonUtils.weakRef = new WeakReference(activity);
            CoreUtils.execute(new fq(9));
        } catch (Throwable th) {
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        try {
            CommonUtils.weakRef = new WeakReference(activity);
        } catch (Throwable th) {
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }
}
