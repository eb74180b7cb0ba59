/*
 * A TimePicker that swallows any Throwable raised while it handles right-to-left layout changes,
 * so such a failure does not propagate out of the view, and that exposes the picked hour and
 * minute as a LocalTime.
 */
package com.garlano.ituner.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TimePicker
import java.time.LocalTime

class SamsungTimePicker : TimePicker {
    constructor(context: Context) : this(context, null)

    /**
     * Falls back to the platform timePickerStyle attribute, which is the same default a plain
     * TimePicker uses.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, android.R.attr.timePickerStyle)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(context, attrs, defStyleAttr, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    override fun onRtlPropertiesChanged(layoutDirection: Int) {
        try {
            super.onRtlPropertiesChanged(layoutDirection)
        } catch (t: Throwable) {
            // Failures from the platform implementation are ignored
        }
    }

    /** The picked time (AlarmTimeDialogFragment's result). */
    fun getTime(): LocalTime = LocalTime.of(hour, minute)
}
