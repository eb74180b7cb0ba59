/*
 * Shows the sleep timer picker for a NumberPickerPreference, following the preference dialog
 * lifecycle. onCreateDialogView inflates the layout and fills in the summary text.
 * onBindDialogView then binds that same view, stores the binding and loads the stored value into
 * the picker. onDialogClosed reads the picker through that stored binding and saves the value only
 * on OK, and only if the preference's change listener accepts it.
 */
package com.tordato.countryradios.preference.sleeptimer

import android.content.Context
import android.view.View
import android.widget.NumberPicker
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.preference.PreferenceDialogFragmentCompat

import com.garlano.ituner.preference.NumberPickerPreference
import com.tordato.countryradios.databinding.ActivitySplashCrBinding
import com.tordato.radios.egypt.R

class SleepTimerPreferenceDialogFragment : PreferenceDialogFragmentCompat() {
    /**
     * Set in onBindDialogView and read in onDialogClosed. It must be bound before the dialog
     * closes, or the !! reads fail.
     */
    private var binding: ActivitySplashCrBinding? = null

    override fun onBindDialogView(view: View) {
        super.onBindDialogView(view)
        binding = ActivitySplashCrBinding.`bind$3`(view).apply {
            (splashIcon as NumberPicker).apply {
                minValue = 1
                maxValue = 100
                wrapSelectorWheel = true
                // The hosting preference must be a NumberPickerPreference, or this cast throws.
                value = (preference as NumberPickerPreference).getValue()
            }
        }
    }

    override fun onCreateDialogView(context: Context): View {
        val binding =
            ActivitySplashCrBinding.`bind$3`(layoutInflater.inflate(R.layout.preference_sleep_timer_dialog, null, false)).apply {
                (splashAppName as TextView).text = context.getString(R.string.TRANS_PREF_SLEEP_TIMER_SUMMARY, "")
            }
        // The local binding above is dropped. onBindDialogView binds this same view again and
        // keeps that binding.
        return binding.rootView as ConstraintLayout
    }

    override fun onDialogClosed(positiveResult: Boolean) {
        if (positiveResult) {
            (binding!!.splashIcon as NumberPicker).clearFocus()
            val value = (binding!!.splashIcon as NumberPicker).value

            with (preference as NumberPickerPreference) {
                // callChangeListener returning false vetoes the change, so the stored value stays
                // as it was.
                if (callChangeListener(value)) {
                    setValue(value)
                }
            }
        }
    }
}
