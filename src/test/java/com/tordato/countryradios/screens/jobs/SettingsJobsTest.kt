/*
 * Checks the settings screen opened by the header's settings button. The version entry's summary
 * must equal the app's version name, and the country list must offer Egypt and Portugal. A click
 * on the clock mode switch must write true into the default shared preferences. A second test
 * picks "no" for night mode and expects AppCompat's default night mode to follow.
 */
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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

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
        // Lets the preferences fragment build its screen before its entries are read.
        idle()
        assertEquals(AppDependencies.instance.versionName, settings.b(main.getString(R.string.pref_key_app_version))!!.summary)
        val countries = settings.b(main.getString(R.string.pref_key_default_country)) as ImageListPreference
        // The failure message lists every entry, so a missing country shows what was offered
        // instead.
        assertTrue(countries.entries.map { it.toString() }.toString(), countries.entries.map { it.toString() }.containsAll(listOf("Egypt", "Portugal")))

        val clock = settings.b(main.getString(R.string.pref_key_clock_mode)) as SwitchPreference
        // A click toggles the switch and persists the new value. The test expects true afterwards,
        // so the switch must start off.
        clock.performClick()
        assertTrue(androidx.preference.PreferenceManager.getDefaultSharedPreferences(main).getBoolean(main.getString(R.string.pref_key_clock_mode), false))
    }

    /** The day mode chosen in the settings recreates the screens; an earlier test's screens stay out of it. */
    @Test
    fun choosingTheDayModeAppliesIt() {
        val main = ScreenJobs.startMain()
        main.tap(R.id.btn_settings)
        val nightMode = fragment<PreferencesFragment>(main)!!.b(main.getString(R.string.pref_key_night_mode)) as ListPreference
        // The change listener runs first, as on a real pick. The value is stored only if the
        // listener accepts the change.
        if (nightMode.callChangeListener("no")) nightMode.value = "no"
        idle()
        // The mode is read from AppCompatDelegate's process-wide default.
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
    }
}
