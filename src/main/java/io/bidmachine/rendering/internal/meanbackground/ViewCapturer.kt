package io.bidmachine.rendering.internal.meanbackground

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

/**
 * Captures a laid-out view into a bitmap (the mean background's screenshot); [dispatchers] names
 * the context the capture runs on.
 */
class ViewCapturer(@JvmField val dispatchers: CaptureDispatchers = CaptureDispatchers()) {

    /** The view drawn into a new bitmap of its size, or null while it has no size. */
    fun capture(view: View): Bitmap? {
        if (view.width <= 0 || view.height <= 0) return null
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    class CaptureDispatchers {
        fun background(): CoroutineContext = Dispatchers.Default
    }
}
