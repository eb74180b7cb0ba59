/*
 * Clips a RelativeLayout and its children to a rounded rectangle whose corner radii come from XML
 * attributes. The init reads either one radius for every corner or four single-corner values into
 * an eight-float array of x/y pairs, then mirrors the corners left to right when the is_rtl
 * boolean resource is true. Each dispatchDraw clips the canvas to that shape before the children
 * draw.
 */
package com.garlano.ituner.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Region
import android.util.AttributeSet
import android.widget.RelativeLayout
import com.garlano.itunerlib.StyleableIds
import com.tordato.radios.egypt.R

open class RoundedCornersRelative constructor(
    context: Context, attrs: AttributeSet?,
) : RelativeLayout(context, attrs) {

    private val cornerRadii = FloatArray(8)

    init {
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        var tl = 0f
        var tr = 0f
        var bl = 0f
        var br = 0f
        if (attrs != null) {
            val ta = context.obtainStyledAttributes(attrs, StyleableIds.roundedCornerAttrs, 0, 0)
            // index 2 sets all corners at once; the others set single corners
            val r = ta.getDimensionPixelSize(2, 0)
            // A positive shared radius overrides the four single-corner values, so a single-corner
            // value is used only when the shared radius is zero or missing.
            if (r > 0) {
                tl = r.toFloat(); tr = tl; bl = tl; br = tl
            } else {
                tl = ta.getDimensionPixelSize(4, 0).toFloat()
                tr = ta.getDimensionPixelSize(3, 0).toFloat()
                bl = ta.getDimensionPixelSize(0, 0).toFloat()
                br = ta.getDimensionPixelSize(1, 0).toFloat()
            }
            // The TypedArray is released here, after its values are copied into locals.
            ta.recycle()
        }
        // Each corner fills two slots with equal x and y radii, so corners are circular arcs.
        cornerRadii[0] = tl; cornerRadii[1] = tl
        cornerRadii[2] = tr; cornerRadii[3] = tr
        cornerRadii[4] = bl; cornerRadii[5] = bl
        cornerRadii[6] = br; cornerRadii[7] = br

        // The values in slots 0 and 2 swap, and so do those in slots 4 and 6, which mirrors every
        // corner horizontally.
        if (resources.getBoolean(R.bool.is_rtl)) {
            val ts = cornerRadii[0]; val te = cornerRadii[2]
            val bs = cornerRadii[4]; val be = cornerRadii[6]
            cornerRadii[0] = te; cornerRadii[1] = te
            cornerRadii[2] = ts; cornerRadii[3] = ts
            cornerRadii[4] = be; cornerRadii[5] = be
            cornerRadii[6] = bs; cornerRadii[7] = bs
        }
    }

    final override fun dispatchDraw(canvas: Canvas) {
        // Restoring in finally keeps the clip from affecting later drawing, even if drawing a
        // child throws.
        val count = canvas.save()
        try {
            val path = Path()
            val rect = RectF(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat())
            path.addRoundRect(rect, cornerRadii, Path.Direction.CW)
            canvas.clipPath(path, Region.Op.INTERSECT)
            super.dispatchDraw(canvas)
        } finally {
            canvas.restoreToCount(count)
        }
    }
}
