/*
 * Shows a model in a bottom sheet dialog, tracking the shown dialog through a weak reference
 * stored on BottomSheetDialog.
 */
package io.bidmachine.rendering.view

import android.content.Context
import io.bidmachine.rendering.model.DialogModel
import java.lang.ref.WeakReference

object DialogHelper {
    // Keeps a single dialog on screen; the same model is not shown twice.
    @JvmStatic
    fun show(
        context: Context,
        dialogManager: DialogModel
    ) {
        // A dialog already collected or no longer showing is just replaced, without a dismiss
        // call.
        var current = BottomSheetDialog.currentDialog?.get()
        if (current != null && current.isShowing) {
            if (current.model == dialogManager) {
                return
            }
            current.dismiss()
        }

        current = BottomSheetDialog(context, dialogManager)
        BottomSheetDialog.currentDialog = WeakReference(current)

        // Exceptions from show() do not propagate; they are handed to com.bumptech.glide.d::f.
        runCatching { current.show() }.exceptionOrNull()?.let(com.bumptech.glide.d::f)
    }
}
