/*
 * Starts a broken-creative check on a view and cancels pending work when the task's state locks.
 * run takes the view from a weak reference. If the view is still alive, run passes it to i.e
 * together with the handler, the ARGB_8888 bitmap config and a BidListener bound to this detector.
 * onStateChanged(true) cancels each task in activeTasks through the shared coroutine task manager,
 * then empties the list.
 */
package io.bidmachine.rendering.internal.detector.brokencreative;

import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;

import com.garlano.mytunerlib.callbacks.CallbackLambda;

import io.bidmachine.BidListener;
import io.bidmachine.rendering.utils.taskmanager.CancellableTask;
import io.bidmachine.util.taskmanager.coroutine.CoroutineTaskManager;
import io.ktor.http.cio.i;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.e0;
import kotlinx.coroutines.p0;

public final class BrokenCreativeDetector extends CancellableTask {

    public final Handler handler;
    /**
     * Held weakly so the detector does not keep the view alive; run does nothing once the view has
     * been collected.
     */
    public final WeakReference<View> viewRef;
    public final ArrayList algorithms;
    public final double threshold;
    public final CopyOnWriteArrayList<BrokenCreativeTask> activeTasks;
    public final CallbackLambda callback;
    public final CopyOnWriteArrayList listeners;
    public final CoroutineTaskManager scope;

    public BrokenCreativeDetector(View view,
                                  Handler handler,
                                  double threshold,
                                  ArrayList algorithms,
                                  CallbackLambda callback) {
        super(1);
        this.handler = handler;
        this.threshold = threshold;
        this.algorithms = algorithms;
        this.callback = callback;
        // The scope carries the coroutine name DetectorTaskManager, which appears in coroutine
        // debugging output.
        scope = new CoroutineTaskManager(e0.b(new CoroutineName("DetectorTaskManager").plus(e0.e()).plus(p0.a)));
        viewRef = new WeakReference<>(view);
        activeTasks = new CopyOnWriteArrayList<>();
        listeners = new CopyOnWriteArrayList<>();
    }

    @Override
    public final void onStateChanged(boolean isLocked) {
        super.onStateChanged(isLocked);
        if (isLocked) {
            // activeTasks is a CopyOnWriteArrayList, so this loop walks a snapshot and cannot
            // throw ConcurrentModificationException if tasks are added meanwhile.
            for (BrokenCreativeTask brokenCreativeTask : activeTasks) {
                scope.cancel(brokenCreativeTask, true);
            }
            activeTasks.clear();
        }
    }

    @Override
    public final void run() {
        View view = viewRef.get();
        if (view == null) {
            return;
        }
        BidListener onComplete = new BidListener(this);
        i.e(
                view,
                handler,
                Bitmap.Config.ARGB_8888,
                onComplete
        );
    }
}
