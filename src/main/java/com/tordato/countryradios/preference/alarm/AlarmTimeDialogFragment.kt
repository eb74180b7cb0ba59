/*
 * Shows a time picker seeded from a LocalTime argument. When OK is pressed, it sends the picked
 * time back to whoever listens on REQUEST_KEY through the fragment result API. Cancel sends
 * nothing.
 */
package com.tordato.countryradios.preference.alarm

import android.app.Dialog
import android.os.Bundle
import android.text.format.DateFormat

import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult

import com.garlano.ituner.ui.view.SamsungTimePicker

import java.time.LocalTime

class AlarmTimeDialogFragment : DialogFragment() {

    /**
     * Kept as a field so the OK listener, which runs long after onCreateDialog returns, can read
     * the picker's current value.
     */
    private var picker: SamsungTimePicker? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()

        picker = SamsungTimePicker(context).apply {
            // Follows the device's 12/24-hour setting, so a 21:30 argument shows as 9:30 PM on a
            // 12-hour device.
            setIs24HourView(DateFormat.is24HourFormat(context))

            // The caller must put a LocalTime under this key. requireArguments throws when there
            // are no arguments, and a missing or non-LocalTime value makes the cast throw.
            val initialValueTime = requireArguments().getSerializable("com.tordato.EXTRA_INITIAL_VALUE") as LocalTime
            setCurrentHour(initialValueTime.hour)
            setCurrentMinute(initialValueTime.minute)
        }

        return AlertDialog.Builder(context)
            .setView(picker)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                setFragmentResult(REQUEST_KEY, bundleOf(EXTRA_TIME to picker!!.getTime()))
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }

    /**
     * Keys shared with the code that registers the fragment result listener and reads the picked
     * time.
     */
    companion object {
        const val REQUEST_KEY = "request_time_dialog"
        const val EXTRA_TIME = "time"
    }
}
