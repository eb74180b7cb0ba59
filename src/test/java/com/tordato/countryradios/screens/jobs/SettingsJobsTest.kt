package com.tordato.countryradios.screens.jobs

import androidx.appcompat.app.AppCompatDelegate
import androidx.preference.ListPreference
import androidx.preference.SwitchPreference
import com.garlano.ituner.AppDependencies
import com.garlano.ituner.preference.ImageListPreference
import com.tordato.countryradios.screens.jobs.ScreenJobs.fragment
import com.tordato.countryradios.screens.jobs.ScreenJobs.idle
import com.tordato.countryradios.screens.main.MainActivity
import com.tordato.countryradios.screens.preferences.PreferencesFragment
import com.tordato.countryradios.start.StartDriver
import com.tordato.radios.egypt.R
import org.junit.AfterClass
import android.provider.Settings
import android.app.TimePickerDialog
import android.content.DialogInterface
import com.tordato.countryradios.screens.permissions.AlarmPermissionsDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowDialog

/** The settings screen as the header's settings button opens it. */
@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = ScreenJobs.startCatalogue()
        @AfterClass @JvmStatic fun stop() = ScreenJobs.stopCatalogue()
    }

    @Test
    fun theSettingsShowTheVersionAndTheCountriesAndKeepTheClockModeSwitch() {
        val main = ScreenJobs.startMain()
        main.tap(R.id.btn_settings)
        val settings = fragment<PreferencesFragment>(main)!!
        idle()
        assertEquals(AppDependencies.instance.versionName, settings.b(main.getString(R.string.pref_key_app_version))!!.summary)
        val countries = settings.b(main.getString(R.string.pref_key_default_country)) as ImageListPreference
        assertTrue(countries.entries.map { it.toString() }.toString(), countries.entries.map { it.toString() }.containsAll(listOf("Egypt", "Portugal")))

        val clock = settings.b(main.getString(R.string.pref_key_clock_mode)) as SwitchPreference
        clock.performClick()
        assertTrue(androidx.preference.PreferenceManager.getDefaultSharedPreferences(main).getBoolean(main.getString(R.string.pref_key_clock_mode), false))
    }

    /** The day mode chosen in the settings recreates the screens; an earlier test's screens stay out of it. */
    @Test
    fun choosingTheDayModeAppliesIt() {
        val main = ScreenJobs.startMain()
        main.tap(R.id.btn_settings)
        val nightMode = fragment<PreferencesFragment>(main)!!.b(main.getString(R.string.pref_key_night_mode)) as ListPreference
        if (nightMode.callChangeListener("no")) nightMode.value = "no"
        idle()
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
    }

    /** The alarm turned on while exact alarms are not allowed: the switch goes back off and the permissions dialog asks for them. */
    @Test
    fun theAlarmWithoutExactAlarmsOpensThePermissionsDialog() {
        val main = ScreenJobs.startMain()
        main.tap(R.id.btn_settings)
        ShadowAlarmManager.setCanScheduleExactAlarms(false)
        val settings = fragment<PreferencesFragment>(main)!!
        val key = main.getString(R.string.pref_key_alarm_custom_widget)
        settings.scrollToPreference(key)
        idle()
        val alarm = settings.b(key) as com.tordato.countryradios.preference.alarm.AlarmPreference
        alarm.boundBinding!!.alarmOnOff.isChecked = true
        idle(3_000) { fragment<AlarmPermissionsDialogFragment>(main) != null }
        val dialog = fragment<AlarmPermissionsDialogFragment>(main)!!
        assertFalse(alarm.boundBinding!!.alarmOnOff.isChecked)

        dialog.requireView().findViewById<android.view.View>(R.id.alarm_cta)!!.performClick()
        assertEquals(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, shadowOf(main.application).nextStartedActivity.action)
    }

    /** The time picked in the alarm's time dialog is the one stored. */
    @Test
    fun thePickedAlarmTimeIsStored() {
        val main = ScreenJobs.startMain()
        val alarm = openAlarm(main)
        alarm.boundBinding!!.alarmTime.performClick()
        val picker = ShadowDialog.getLatestDialog() as TimePickerDialog
        picker.updateTime(7, 45)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals("07:45", alarm.sharedPreferences!!.getString(main.getString(R.string.pref_key_alarm_time), null))
    }

    /** A week day turned off in the alarm is no longer stored. */
    @Test
    fun aDayTurnedOffLeavesTheAlarmsDays() {
        val main = ScreenJobs.startMain()
        val alarm = openAlarm(main)
        val days = main.getString(R.string.pref_key_alarm_days)
        alarm.boundBinding!!.monday.isChecked = true
        assertTrue(alarm.sharedPreferences!!.getStringSet(days, null)!!.contains("2"))
        alarm.boundBinding!!.monday.isChecked = false
        assertFalse(alarm.sharedPreferences!!.getStringSet(days, null)!!.contains("2"))
    }

    /** Opens the settings from the main screen and shows the alarm preference. */
    private fun openAlarm(main: MainActivity): com.tordato.countryradios.preference.alarm.AlarmPreference {
        main.tap(R.id.btn_settings)
        val settings = fragment<PreferencesFragment>(main)!!
        val key = main.getString(R.string.pref_key_alarm_custom_widget)
        settings.scrollToPreference(key)
        idle()
        return settings.b(key) as com.tordato.countryradios.preference.alarm.AlarmPreference
    }
}
