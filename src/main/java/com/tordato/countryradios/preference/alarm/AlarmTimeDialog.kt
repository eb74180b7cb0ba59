/*
 * Builds an alert dialog around a SafeTimePicker. The picker is preset to the LocalTime passed in
 * the arguments and uses 24-hour mode when the device does. It is kept in timePicker, and OK is
 * handed to AlarmPreferenceClickListener with this fragment and kind 0.
 */
package com.tordato.countryradios.preference.alarm

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.format.DateFormat

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

import com.garlano.ituner.ui.view.SafeTimePicker

import java.time.LocalTime

class AlarmTimeDialog : DialogFragment() {
    @JvmField var timePicker: SafeTimePicker? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        val picker = SafeTimePicker(context).apply {
            setIs24HourView(DateFormat.is24HourFormat(context))
            // The argument must exist and be a LocalTime, otherwise the cast throws.
            val initialTime = requireArguments().getSerializable("com.tordato.EXTRA_INITIAL_VALUE") as LocalTime
            @Suppress("DEPRECATION")
            run {
                currentHour = initialTime.hour
                currentMinute = initialTime.minute
            }
        }
        timePicker = picker

        return AlertDialog.Builder(context)
            .setView(picker)
            .setPositiveButton(android.R.string.ok, AlarmPreferenceClickListener(this, 0)).setNegativeButton(android.R.string.cancel, null)
            .create()
    }

    companion object

}
