/*
 * Builds a titled alert dialog with a summary text and a NumberPicker preset from the integer
 * argument, limited to 1..100 with wrapping. The binding stays in a public field, while OK goes to
 * AlarmPreferenceClickListener with this fragment and kind 1.
 */
package com.tordato.countryradios.preference.sleeptimer

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle

import androidx.fragment.app.DialogFragment

import com.garlano.coreprovider.ads.databinding.WidgetLayoutBinding
import com.tordato.countryradios.preference.alarm.AlarmPreferenceClickListener
import com.tordato.radios.egypt.R

class SleepTimerDialog : DialogFragment() {

    @JvmField var binding: WidgetLayoutBinding? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        val title = getString(R.string.TRANS_PREF_SLEEP_TIMER)
        // getInt yields 0 when the key is missing, and NumberPicker moves any value outside 1..100
        // into the range when it is set below.
        val initialValue = requireArguments().getInt("com.tordato.EXTRA_INITIAL_VALUE")

        binding = WidgetLayoutBinding.bindMinutesPicker(
            layoutInflater.inflate(R.layout.preference_sleep_timer_dialog, null, false)
        )
        (binding!!.firstView as android.widget.TextView).text = context.getString(R.string.TRANS_PREF_SLEEP_TIMER_SUMMARY, "")
        (binding!!.secondView as android.widget.NumberPicker).minValue = 1
        (binding!!.secondView as android.widget.NumberPicker).maxValue = 100
        (binding!!.secondView as android.widget.NumberPicker).wrapSelectorWheel = true
        (binding!!.secondView as android.widget.NumberPicker).value = initialValue

        return AlertDialog.Builder(context, R.style.BestAlertDialog)
            .setTitle(title)
            .setView(binding!!.root)
            .setPositiveButton(android.R.string.ok, AlarmPreferenceClickListener(this, 1))
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }

    companion object

}
