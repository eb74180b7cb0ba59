/*
 * A settings row that edits an alarm: an on/off switch, a time and the weekdays it repeats on.
 * Values are read from shared preferences when the preference is attached, pushed into the view
 * and wired to listeners on each bind, and written back by saveAlarmPreferences after each user
 * change. During binding, saving is suppressed, so restoring the view never rewrites storage. Days
 * are stored as a string set of the keys "1" to "7" for Sunday to Saturday, and the time as a
 * zero-padded "HH:mm" string.
 */
package com.tordato.countryradios.preference.alarm

import android.app.TimePickerDialog
import android.content.Context
import android.text.format.DateFormat
import android.util.AttributeSet
import android.view.View
import android.widget.CompoundButton
import androidx.core.view.children
import androidx.preference.Preference
import androidx.preference.PreferenceManager
import androidx.preference.PreferenceViewHolder
import com.tordato.countryradios.databinding.PreferenceAlarmBinding
import com.garlano.ituner.preference.TimePreference
import com.tordato.radios.egypt.R
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Calendar
import java.util.LinkedList
import java.util.Locale

class AlarmPreference(context: Context, attrs: AttributeSet) : Preference(context, attrs) {

    /**
     * Set in onAttachedToHierarchy, so binding and the time click depend on attach having run
     * first.
     */
    lateinit var alarmTime: LocalTime
    var alarmEnabled: Boolean = false
    /**
     * Holds keys "1" (Sunday) to "7" (Saturday), the same numbering as the Calendar day constants.
     */
    var alarmDays: MutableSet<String> = mutableSetOf()

    private lateinit var binding: PreferenceAlarmBinding
    /**
     * True while onBindViewHolder restores the controls, so the listener calls that restoring
     * triggers do not save.
     */
    private var bindingInProgress: Boolean = false
    val timeFormatter: DateTimeFormatter

    var listener: androidx.car.app.notification.a? = null

    /** The binding of the shown view, or null while the preference has no view. */
    val boundBinding: PreferenceAlarmBinding?
        get() = if (this::binding.isInitialized) binding else null

    init {
        layoutResource = R.layout.preference_alarm

        val is24Hour = DateFormat.is24HourFormat(context)
        val baseFormatter = DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT)
        // The French short pattern is 24-hour and the US one is 12-hour with AM/PM, so 20:30 shows
        // as "20:30" or "8:30 PM" according to the device's 24-hour setting, not its locale.
        timeFormatter = baseFormatter.withLocale(if (is24Hour) Locale.FRENCH else Locale.US)
    }

    override fun onAttachedToHierarchy(preferenceManager: PreferenceManager) {
        super.onAttachedToHierarchy(preferenceManager)

        sharedPreferences!!.let {
            alarmEnabled = it.getBoolean(context.getString(R.string.pref_key_alarm), false)
            // When the key is absent, the default gives 08:00.
            val alarmTimeAsString = it.getString(context.getString(R.string.pref_key_alarm_time), "08:00")
            alarmTime = if (alarmTimeAsString == null) {
                LocalTime.of(0, 0)
            } else {
                LocalTime.of(
                    TimePreference.parseHour(alarmTimeAsString),
                    TimePreference.parseMinute(alarmTimeAsString)
                )
            }
            // The set is copied so that later edits never touch the instance returned by
            // getStringSet.
            alarmDays = it.getStringSet(context.getString(R.string.pref_key_alarm_days), null)?.toMutableSet()
                ?: mutableSetOf()
        }
    }

    override fun onBindViewHolder(view: PreferenceViewHolder) {
        super.onBindViewHolder(view)

        binding = PreferenceAlarmBinding.bind(view.itemView)
        // This listener is attached before isChecked is set below, so it fires during binding; the
        // bindingInProgress flag stops that call from saving.
        binding.alarmOnOff.setOnCheckedChangeListener(object :
            CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                alarmEnabled = isChecked
                setControlsEnabled(isChecked)
                saveAlarmPreferences()
            }
        })

        bindingInProgress = true

        // Days
        val pickerViews = LinkedList(
            listOf(
                binding.monday,
                binding.tuesday,
                binding.wednesday,
                binding.thursday,
                binding.friday,
                binding.saturday,
                binding.sunday
            )
        )

        val firstDayOfWeek = Calendar.getInstance().firstDayOfWeek

        // With a Sunday-first week, Sunday moves from the end to the front; any other first day
        // keeps the Monday-to-Sunday order.
        if (firstDayOfWeek == Calendar.SUNDAY) {
            pickerViews.removeLast()
            pickerViews.addFirst(binding.sunday)
        }

        // Re-adds the toggles in the chosen order, so the container's layout follows the locale.
        binding.weekdays.removeAllViews()
        for (view in pickerViews) {
            binding.weekdays.addView(view)
        }

        // Each toggle shows the first two letters of the localized day name in both states.
        val mondayString = context.getString(R.string.TRANS_WEEKDAY_MONDAY).take(2)
        binding.monday.apply {
            textOff = mondayString
            textOn = mondayString
        }

        val tuesdayString = context.getString(R.string.TRANS_WEEKDAY_TUESDAY).take(2)
        binding.tuesday.apply {
            textOff = tuesdayString
            textOn = tuesdayString
        }

        val wednesdayString = context.getString(R.string.TRANS_WEEKDAY_WEDNESDAY).take(2)
        binding.wednesday.apply {
            textOff = wednesdayString
            textOn = wednesdayString
        }

        val thursdayString = context.getString(R.string.TRANS_WEEKDAY_THURSDAY).take(2)
        binding.thursday.apply {
            textOff = thursdayString
            textOn = thursdayString
        }

        val fridayString = context.getString(R.string.TRANS_WEEKDAY_FRIDAY).take(2)
        binding.friday.apply {
            textOff = fridayString
            textOn = fridayString
        }

        val saturdayString = context.getString(R.string.TRANS_WEEKDAY_SATURDAY).take(2)
        binding.saturday.apply {
            textOff = saturdayString
            textOn = saturdayString
        }

        val sundayString = context.getString(R.string.TRANS_WEEKDAY_SUNDAY).take(2)
        binding.sunday.apply {
            textOff = sundayString
            textOn = sundayString
        }

        // This fires the switch listener, whose save is skipped because binding is still in
        // progress.
        binding.alarmOnOff.isChecked = alarmEnabled

        // View enabled
        setControlsEnabled(alarmEnabled)

        // time
        binding.alarmTime.text = timeFormatter.format(alarmTime)

        // days
        val dayKeys = listOf("1", "2", "3", "4", "5", "6", "7")

        for (day in dayKeys) {
            val isChecked = alarmDays.contains(day)
            when (day) {
                "1" -> binding.sunday.isChecked = isChecked
                "2" -> binding.monday.isChecked = isChecked
                "3" -> binding.tuesday.isChecked = isChecked
                "4" -> binding.wednesday.isChecked = isChecked
                "5" -> binding.thursday.isChecked = isChecked
                "6" -> binding.friday.isChecked = isChecked
                "7" -> binding.saturday.isChecked = isChecked
            }
        }

        binding.alarmTime.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val time = alarmTime
                // Opens at the current alarm time and always uses the 24-hour picker; the chosen
                // time is shown and saved at once.
                val datePicker = TimePickerDialog(
                    context,
                    { view, hourOfDay, minute ->
                        alarmTime = LocalTime.of(hourOfDay, minute)
                        binding.alarmTime.text = timeFormatter.format(alarmTime)
                        saveAlarmPreferences()
                    },
                    time.getHour(),
                    time.getMinute(),
                    true
                )
                datePicker.show()
            }
        })

        // Day toggle listeners.
        val pickerListener = object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
                val type: String?
                if (isChecked) {
                    // Maps the toggle id to its day key; an unknown id returns without saving.
                    when (button.id) {
                        R.id.sunday -> type = "1"
                        R.id.monday -> type = "2"
                        R.id.tuesday -> type = "3"
                        R.id.wednesday -> type = "4"
                        R.id.thursday -> type = "5"
                        R.id.friday -> type = "6"
                        R.id.saturday -> type = "7"
                        else -> return
                    }
                    // Adding a day that is already present leaves the set unchanged.
                    alarmDays.add(type)
                } else {
                    // Remove element that isn't anymore included
                    val filteredValues = alarmDays
                        .filter { it != button.tag.toString() }
                        .toMutableSet()
                    alarmDays = filteredValues.toMutableSet()
                }

                saveAlarmPreferences()
            }
        }

        // The listeners are attached after the checked states are restored, so the restore does
        // not call them.
        binding.sunday.setOnCheckedChangeListener(pickerListener)
        binding.monday.setOnCheckedChangeListener(pickerListener)
        binding.tuesday.setOnCheckedChangeListener(pickerListener)
        binding.wednesday.setOnCheckedChangeListener(pickerListener)
        binding.thursday.setOnCheckedChangeListener(pickerListener)
        binding.friday.setOnCheckedChangeListener(pickerListener)
        binding.saturday.setOnCheckedChangeListener(pickerListener)

        // From here on, user changes to the controls are saved.
        bindingInProgress = false
    }

    /**
     * Requires a bound view: calling it before the first onBindViewHolder throws because binding
     * is not initialized.
     */
    private fun setControlsEnabled(enabled: Boolean) {
        binding.alarmTime.isEnabled = enabled
        binding.weekdays.children.forEach {
            it.isEnabled = enabled
        }
    }

    /** Stores whether the alarm is on (the settings screen turns it off when it may not ring). */
    fun saveEnabled(enabled: Boolean) {
        alarmEnabled = enabled
        saveAlarmPreferences()
    }

    /** Enables the time and day controls as the alarm is on or off. */
    fun updateState() = setControlsEnabled(alarmEnabled)

    /**
     * Writes all three values in one edit. The time is formatted with the US locale to keep ASCII
     * digits, so 7:05 is stored as "07:05". Nothing is written while binding is in progress or
     * when there are no shared preferences.
     */
    private fun saveAlarmPreferences() {
        if (bindingInProgress) {
            return
        }

        sharedPreferences?.let {
            // A snapshot copy, so later changes to alarmDays do not reach the stored set.
            val set = alarmDays.toSet()
            it.edit()
                .putBoolean(context.getString(R.string.pref_key_alarm), alarmEnabled)
                .putString(context.getString(R.string.pref_key_alarm_time), "%02d:%02d".format(Locale.US, alarmTime.hour, alarmTime.minute))
                .putStringSet(context.getString(R.string.pref_key_alarm_days), set)
                .apply()
        }
    }
}
