/*
 * Closes a fullscreen ad that is showing in either a dialog or an activity. onAdClosed stores the
 * closed value and the dialog reference. It then either tracks the dialog or, when ad activity
 * class names are given, resolves the foreground activity and reports a skip if that activity is
 * not one of the ad's. Each close path posts the before-close event with a callback that either
 * hides the dialog on the main thread or hands the activity to closeFullscreenAdActions. The
 * after-close event then carries the stored closed value.
 */
package p.haeg.ads

import android.app.Activity
import android.app.Dialog
import com.mibefen.sdk.engine.lifecycle.ForegroundActivityManager
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FullscreenCloseHandler<T>(
    var eventBus: EventBus?,
    val coroutineScope: CoroutineScope,
    val classNameList: List<String>,
    val eventBeforeClose: EventType,
    val eventAfterClose: EventType,
    var closeFullscreenAdActions: CloseFullscreenAdActions?,
    var getForegroundClosableObject: (() -> Any?)?
) {
    /**
     * Held weakly so it does not keep the activity alive. It is refilled from the foreground
     * activity when it has been cleared.
     */
    var activityRef: WeakReference<Activity>? = null
    var dialogRef: WeakReference<Dialog>? = null
    /**
     * Kept so that the after-close event can still carry it once the asynchronous hide or the
     * activity handling finishes.
     */
    var closedValue: T? = null

    fun onActivity(activity: Activity) = Unit

    fun clearReferences() {
        closeFullscreenAdActions = null
        activityRef?.clear()
        dialogRef?.clear()
        getForegroundClosableObject = null
    }

    fun showOnCurrentActivity() {
        val currentActivity = ForegroundActivityManager.foregroundActivity?.get()
        // When there is no foreground activity, nothing is closed or reported.
        if (currentActivity == null) {
            return
        }
        if (!ForegroundActivityManager.isAdActivity(currentActivity, classNameList)) {
            val targetActivityName = currentActivity.javaClass.name
            notifyDifferentActivity(targetActivityName)
        } else {
            eventBus?.post(eventBeforeClose, currentActivity) {
                handleActivityClose(WeakReference(currentActivity))
            }
        }
    }

    fun hideDialogAsync() {
        // The dialog is hidden on the main thread. If the dialog has already been collected, no
        // events are posted.
        coroutineScope.launch(context = Dispatchers.Main) {
            dialogRef?.get()?.let { dialog ->
                dialog.hide()
                dialogRef?.clear()
                eventBus?.post(eventAfterClose, closedValue)
                eventBus?.post(EventType.AFTER_AD_FORCE_CLOSED, dialog)
            }
        }
    }

    fun onAdClosed(closedValue: T, dialogRef: WeakReference<Dialog>?) {
        this.dialogRef = dialogRef
        this.closedValue = closedValue
        val dialog = dialogRef?.get()
        if (dialog != null) {
            trackDialog(dialog)
        } else {
            // With no ad activity names there is nothing to match against, so a missing dialog
            // ends the call with no action.
            if (classNameList.isNotEmpty()) {
                if (activityRef?.get() == null) {
                    activityRef = WeakReference(ForegroundActivityManager.foregroundActivity?.get())
                }
                activityRef?.get()?.let { activity ->
                    if (!ForegroundActivityManager.isAdActivity(activity, classNameList)) {
                        onActivity(activity)
                        // Re-reads the foreground activity and reports a skip if it is still not
                        // an ad activity.
                        showOnCurrentActivity()
                        return
                    }
                    eventBus?.post(eventBeforeClose, activity) {
                        handleActivityClose(WeakReference(activity))
                    }
                } ?: closeFullscreenAdActions?.onNoActivity()
            }
        }
    }

    fun trackDialog(dialog: Dialog) {
        val dialogResult = if (dialog.isShowing) {
            dialog
        } else {
            // When the given dialog is no longer showing, falls back to the foreground object,
            // accepted only if it is a showing Dialog. That dialog then replaces dialogRef, so
            // hideDialogAsync hides it instead.
            getForegroundClosableObject?.invoke()?.let { foregroundDialog ->
                if (foregroundDialog is Dialog && foregroundDialog.isShowing) {
                    foregroundDialog
                } else null
            }?.also {
                dialogRef = WeakReference(it)
            }
        }
        dialogResult?.let {
            eventBus?.post(eventBeforeClose, it) {
                hideDialogAsync()
            }
        }
    }

    fun handleActivityClose(activityRef: WeakReference<Activity>) {
        closeFullscreenAdActions?.onActivityClose(activityRef)
        // posts the after-close event once the activity has been handled
        val runAfterApply = AdTask { eventBus?.post(eventAfterClose, closedValue) }
        ClassChecker.runOnActivity(activityRef, runAfterApply, false)
    }

    fun notifyDifferentActivity(foregroundActivityClassName: String) {
        closeFullscreenAdActions?.onSkipped("Different Activity", foregroundActivityClassName)
    }
}
