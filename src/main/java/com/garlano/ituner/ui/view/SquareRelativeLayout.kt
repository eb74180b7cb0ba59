/*
 * Sizes a rounded-corner RelativeLayout so one side follows the other, scaled by a ratio. The init
 * reads from XML which side is fixed and the ratio. onMeasure keeps the spec for the fixed side
 * and replaces the spec for the other side with an EXACTLY spec before delegating to
 * RelativeLayout.
 */
package com.garlano.ituner.ui.view

import android.content.Context
import android.util.AttributeSet
import com.garlano.itunerlib.StyleableIds
import kotlin.math.max

class SquareRelativeLayout constructor(
    context: Context,
    attrs: AttributeSet?
) : RoundedCornersRelative(context, attrs) {
    var dimensionToUse = 0
    var ratio = 1f

    init {
        context.obtainStyledAttributes(attrs, StyleableIds.chipAttrs, 0, 0).apply {
            // index 1: dimension to use, index 0: ratio
            dimensionToUse =
                getInt(1, DIMENSION_FIXED_WIDTH_WRAP)
            ratio = getFloat(0, 1f)
            recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The cast throws unless the layout params are MarginLayoutParams.
        val marginLP = layoutParams as MarginLayoutParams
        if (dimensionToUse == DIMENSION_FIXED_HEIGHT_WRAP) {
            // For example, with ratio 0.5 the factor is 1/0.5 - 1 = 1. Top and bottom margins of
            // 20 with a height of 220 then give a width of (220 - 20) * 0.5 = 100. When the ratio
            // is 1 or more, the factor is 0 and the margins have no effect.
            val ratioFraction = max(0f, 1 / ratio - 1) * (marginLP.topMargin + marginLP.bottomMargin)
            val square =
                ((MeasureSpec.getSize(heightMeasureSpec) - ratioFraction) * ratio).toInt()
            val newWidthMeasureSpec = MeasureSpec.makeMeasureSpec(square, MeasureSpec.EXACTLY)
            super.onMeasure(newWidthMeasureSpec, heightMeasureSpec)
        } else {
            // The same calculation, applied to the horizontal margins and the given width.
            val ratioFraction = max(0f, 1 / ratio - 1) * (marginLP.leftMargin + marginLP.rightMargin)
            val square =
                ((MeasureSpec.getSize(widthMeasureSpec) - ratioFraction) * ratio).toInt()
            val newHeightMeasureSpec = MeasureSpec.makeMeasureSpec(square, MeasureSpec.EXACTLY)
            super.onMeasure(widthMeasureSpec, newHeightMeasureSpec)
        }
    }

    companion object {
        const val DIMENSION_FIXED_WIDTH_WRAP = 0
        const val DIMENSION_FIXED_HEIGHT_WRAP = 1
    }
}
