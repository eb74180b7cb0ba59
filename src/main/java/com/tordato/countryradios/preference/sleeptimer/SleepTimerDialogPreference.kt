/*
 * Runs the dialog for a number-picker preference. onCreateDialogView inflates the layout and sets
 * its label, onBindDialogView sets the picker to the range 1–100 with the preference's current
 * value and keeps the binding, and onDialogClosed writes the picked value back on a positive
 * result only. onDialogClosed depends on the binding that onBindDialogView stores.
 */
package com.tordato.countryradios.preference.sleeptimer

import android.content.Context
import android.view.View

import androidx.preference.PreferenceDialogFragmentCompat

import com.garlano.coreprovider.ads.databinding.WidgetLayoutBinding
import com.garlano.ituner.preference.NumberPickerPreference
import com.tordato.radios.egypt.R

class SleepTimerDialogPreference : PreferenceDialogFragmentCompat() {

    /**
     * Set in onBindDialogView and read with !! in onDialogClosed, so binding must happen before a
     * positive close.
     */
    var binding: WidgetLayoutBinding? = null

    override fun onBindDialogView(view: View) {
        super.onBindDialogView(view)
        binding = WidgetLayoutBinding.bindMinutesPicker(view).apply {
            (secondView as android.widget.NumberPicker).minValue = 1
            (secondView as android.widget.NumberPicker).maxValue = 100
            (secondView as android.widget.NumberPicker).wrapSelectorWheel = true
            (secondView as android.widget.NumberPicker).value = (preference as NumberPickerPreference).value
        }
    }

    /**
     * The summary string is formatted with an empty argument, so the label shows without a number.
     */
    override fun onCreateDialogView(context: Context): View =
        WidgetLayoutBinding
            .bindMinutesPicker(layoutInflater.inflate(R.layout.preference_sleep_timer_dialog, null, false))
            .apply {
                (firstView as android.widget.TextView).text = context.getString(R.string.TRANS_PREF_SLEEP_TIMER_SUMMARY, "")
            }
            .root

    override fun onDialogClosed(positiveResult: Boolean) {
        if (!positiveResult) return
        // Clearing focus commits any number typed into the picker's text field before its value is
        // read.
        binding!!.secondView.clearFocus()

        val value = (binding!!.secondView as android.widget.NumberPicker).value
        (preference as NumberPickerPreference).apply {
            this.value = value
            v(value)
            i()
        }
    }

    companion object

}
