/*
 * Converts between dp and pixels using the display's density scale, and reads orientation and a
 * tablet flag from the context's current resources.
 */
package com.garlano.coreprovider.utils

import android.content.Context
import android.content.res.Configuration
import android.util.DisplayMetrics
import com.garlano.coreprovider.ads.R
import kotlin.math.roundToInt

object Utils {
    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int {
        val displayMetrics = context.resources.displayMetrics
        // Uses the logical densityDpi, as pxToDp does, so the two conversions
        // use the same scale.
        val px = dp * (displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
        // At densityDpi 480 the scale is 480/160 = 3.0, so 10 dp becomes 30 px.
        return px.roundToInt()
    }

    @JvmStatic
    fun pxToDp(context: Context, px: Int): Int {
        val displayMetrics = context.resources.displayMetrics
        val dp = px / (displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
        // Halves round up: 45 px at scale 2.0 gives 22.5, returned as 23.
        return dp.roundToInt()
    }

    @JvmStatic
    fun isLandscape(context: Context): Boolean {
        val resources = context.resources
        val configuration = resources.configuration
        return configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    }

    @JvmStatic
    fun isTablet(context: Context): Boolean {
        // Resource qualifiers choose this value for the current configuration.
        return context.resources.getBoolean(R.bool.is_tablet)
    }
}
