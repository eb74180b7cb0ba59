/*
 * Looks up one privacy sheet view on each invocation, with the kind fixed at construction choosing
 * the view id.
 */
package io.bidmachine.rendering.internal.view.privacy

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.tordato.radios.egypt.R

class PrivacySheetViewLookup(
    private val sheet: RouteRequest,
    private val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        // Kinds 0, 1 and 2 pick the button container, close view and subtitle; any other value
        // yields the title.
        return when (kind) {
            0 -> sheet.findViewById<LinearLayout>(R.id.bmPrivacySheetActionButtonsContainer)
            1 -> sheet.findViewById<View>(R.id.bmPrivacySheetClose)
            2 -> sheet.findViewById<TextView>(R.id.bmPrivacySheetSubtitle)
            else -> sheet.findViewById<TextView>(R.id.bmPrivacySheetTitle)
        }
    }
}
