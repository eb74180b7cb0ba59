/*
 * Asks for a sleep timer duration with a NumberPicker limited to 1..100 and seeded from an Int
 * argument. On OK, it returns the chosen number as a fragment result under REQUEST_KEY. The layout
 * is bound through ActivitySplashCrBinding, where splashAppName is cast to the summary TextView
 * and splashIcon to the NumberPicker.
 */
package com.tordato.countryradios.preference.sleeptimer

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.NumberPicker
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult

import com.tordato.countryradios.databinding.ActivitySplashCrBinding
import com.tordato.radios.egypt.R

class SleepTimerDurationDialogFragment : DialogFragment() {
    /**
     * Kept so the OK listener can read the picker after onCreateDialog has returned.
     */
    private var binding: ActivitySplashCrBinding? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()

        val title = getString(R.string.TRANS_PREF_SLEEP_TIMER)

        // getInt yields 0 when the key is absent, which lies outside the picker's 1..100 range.
        val initialValue = requireArguments().getInt("com.tordato.EXTRA_INITIAL_VALUE")

        binding =
            ActivitySplashCrBinding.`bind$3`(layoutInflater.inflate(R.layout.preference_sleep_timer_dialog, null, false)).apply {
                (splashAppName as TextView).text = context.getString(R.string.TRANS_PREF_SLEEP_TIMER_SUMMARY, "")
                (splashIcon as NumberPicker).apply {
                    // The range is set before value so the initial value is applied against the
                    // final bounds.
                    minValue = 1
                    maxValue = 100
                    // With wrapping on, scrolling past 100 continues at 1 and past 1 continues at
                    // 100.
                    wrapSelectorWheel = true
                    value = initialValue
                }
            }

        // The dialog is themed with BestAlertDialog, and its title comes from the same sleep timer
        // string resource the preference uses.
        return AlertDialog.Builder(context, R.style.BestAlertDialog)
            .setTitle(title)
            .setView(binding!!.rootView as ConstraintLayout)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                val dialogTime = (binding!!.splashIcon as NumberPicker).value
                // The result bundle carries an Int in 1..100 under EXTRA_DURATION. Cancel posts no
                // result at all.
                setFragmentResult(REQUEST_KEY, bundleOf(EXTRA_DURATION to dialogTime))
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }


    /**
     * Keys that a result listener must use to receive the duration.
     */
    companion object {
        const val REQUEST_KEY = "request_sleep_timer_dialog"
        const val EXTRA_DURATION = "duration"
    }
}
