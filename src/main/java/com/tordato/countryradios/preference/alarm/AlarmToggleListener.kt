/*
 * Reacts to checked changes by kind. Kind 0 stores the alarm on/off state, updates the controls
 * and saves. Kind 1 maps the toggled view to a day string, adds it to or removes it from
 * selectedDays, then saves. Any other kind passes the event on through the chip's i_3.
 */
package com.tordato.countryradios.preference.alarm

import android.widget.CompoundButton
import android.widget.ToggleButton

import com.google.android.material.chip.Chip

// kind 0: alarm on/off switch, 1: weekday toggles, otherwise: forwards to the chip's own listener
class AlarmToggleListener(val target: Any?, val kind: Int) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        when (kind) {
            0 -> {
                val self = target as AlarmPreference
                self.alarmEnabled = isChecked
                self.setControlsEnabled(isChecked)
                self.saveAlarmPreferences()
            }

            1 -> {
                val self = target as AlarmPreference
                val binding = self.binding
                // Days are matched by view identity: for example, checking secondToggle adds "2"
                // and unchecking titleText removes "7".
                val day = when (button) {
                    binding.subtitleText -> "1"
                    binding.secondToggle -> "2"
                    binding.fourthToggle -> "3"
                    binding.iconView -> "4"
                    binding.thirdToggle -> "5"
                    binding.firstToggle -> "6"
                    binding.titleText -> "7"
                    else -> null
                }

                // A button outside the seven views changes nothing and triggers no save.
                if (day != null) {
                    if (isChecked) self.selectedDays.add(day)
                    else self.selectedDays.remove(day)
                    self.saveAlarmPreferences()
                }
            }

            else -> {
                val chip = target as Chip
                chip.i_3?.onCheckedChanged(button, isChecked)
            }
        }
    }
}
