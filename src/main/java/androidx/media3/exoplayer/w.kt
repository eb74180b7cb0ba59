package androidx.media3.exoplayer

import android.view.View
import android.view.ViewGroup

import androidx.core.view.i2

/**
 * Shared callback: [a] selects the listener type that [invoke] notifies with the size ([b], [c]);
 * as an insets listener, [b] and [c] are the base bottom padding and height.
 */
public class w(
    @JvmField val b: Int,
    @JvmField val c: Int,
    @JvmField val a: Int
) : androidx.media3.common.util.l, androidx.core.view.x, com.google.android.exoplayer2.util.i,
    io.bidmachine.media3.common.util.i {
    override fun invoke(o: Any) {
        // Any value other than 0 or 2 takes the last branch.
        when (a) {
            0 -> (o as androidx.media3.common.m0).onSurfaceSizeChanged(b, c)
            2 -> (o as com.google.android.exoplayer2.i1).onSurfaceSizeChanged(b, c)
            else -> (o as io.bidmachine.media3.common.e0).onSurfaceSizeChanged(b, c)
        }
    }

    override fun i(view: View, insets: i2): i2 {
        val bottomInset = insets.a.g(2).d
        // Built from the stored base values, so repeated insets dispatches never add the inset
        // twice.
        view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, b + bottomInset)
        // Throws unless the view's layout params are MarginLayoutParams.
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        params.height = c + bottomInset
        view.layoutParams = params
        view.requestLayout()

        return insets
    }
}
