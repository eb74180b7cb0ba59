/*
 * Runs a report-fully-drawn action on the activity's next frame: execute stores the runnable and
 * forces a redraw, and onDraw runs it. Once the reporter says drawing has been reported, or ten
 * seconds pass with nothing pending, the listener removes itself from the decor view.
 */
package androidx.activity

import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewTreeObserver

class FullyDrawnExecutor(activity: ComponentActivity) : ReportFullyDrawnExecutor, ViewTreeObserver.OnDrawListener, Runnable {
    @JvmField
    val activity: ComponentActivity = activity

    @JvmField
    var registered: Boolean = false

    /**
     * Holds at most one action, so a later execute before the draw replaces the earlier one.
     */
    @JvmField
    var pendingDraw: Runnable? = null

    // Stop watching draws after ten seconds.
    @JvmField
    val deadline: Long = SystemClock.uptimeMillis() + 10000

    public fun addDrawListener(view: View) {
        if (!this.registered) {
            this.registered = true
            view.getViewTreeObserver().addOnDrawListener(this)
        }
    }

    public override fun execute(runnable: Runnable) {
        this.pendingDraw = runnable
        val decorView = this.activity.getWindow().getDecorView()
        if (this.registered) {
            // invalidate must be called on the main thread, so other threads use postInvalidate.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                decorView.invalidate()
            } else {
                decorView.postInvalidate()
            }
        } else {
            // Without a registered draw listener, the action runs on the next animation frame
            // instead.
            decorView.postOnAnimation {
                val pending = this.pendingDraw
                if (pending != null) {
                    pending.run()
                    this.pendingDraw = null
                }
            }
        }
    }

    public override fun onDraw() {
        val pending = this.pendingDraw
        if (pending != null) {
            pending.run()
            this.pendingDraw = null
            if (this.activity.fullyDrawnReporter.isFullyDrawnReported) {
                this.registered = false
                // Removal is posted rather than done here, since a draw listener cannot be removed
                // while the observer is dispatching onDraw.
                this.activity.getWindow().getDecorView().post(this)
            }
        } else if (SystemClock.uptimeMillis() > this.deadline) {
            this.registered = false
            this.activity.getWindow().getDecorView().post(this)
        }
    }

    public override fun run() {
        this.activity.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(this)
    }
}
