package com.tordato.countryradios.screens.jobs

import android.Manifest
import android.content.pm.PackageManager
import androidx.preference.PreferenceManager
import com.garlano.mytuner.dataprovider.helpers.PreferencesHelpers
import com.tordato.countryradios.screens.home.nearme.NearMeFragment
import com.tordato.countryradios.screens.jobs.ScreenJobs.fragment
import com.tordato.countryradios.screens.jobs.ScreenJobs.idle
import com.tordato.countryradios.screens.jobs.ScreenJobs.row
import com.tordato.radios.egypt.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Near me (the locals tab of a country not listed by region) for a user whose location is not known yet. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowDeviceLocation::class], instrumentedPackages = ["com.google.android.gms.location"])
class NearMeJobTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = ScreenJobs.startCatalogue()
        @AfterClass @JvmStatic fun stop() = ScreenJobs.stopCatalogue()
    }

    @Test
    fun withNoLocationSavedNearMeAsksForTheLocationAndThenListsTheStationsNearTheDevice() {
        val app = RuntimeEnvironment.getApplication()
        val main = ScreenJobs.startMain()
        // Once the start's IP lookup is done: for this user it found no location. The device is in Lisbon.
        val prefs = PreferenceManager.getDefaultSharedPreferences(app)
        idle(10_000) { prefs.contains(app.getString(R.string.pref_key_location_ip_latitude)) }
        prefs.edit().remove(app.getString(R.string.pref_key_location_ip_latitude)).remove(app.getString(R.string.pref_key_location_ip_longitude)).commit()
        ShadowDeviceLocation.latitude = 38.72
        ShadowDeviceLocation.longitude = -9.14
        PreferencesHelpers.setStringSetting(main, R.string.pref_key_default_country, "PT")
        main.tap(R.id.tab_locals)
        idle(3_000) { fragment<NearMeFragment>(main)?.binding?.btnFirstTime?.isShown == true }
        val nearMe = fragment<NearMeFragment>(main)!!
        val binding = nearMe.binding!!
        assertEquals(main.getString(R.string.location_permission_needed), binding.tvMessage.text.toString())
        assertEquals(main.getString(R.string.enable), binding.btnFirstTime.text.toString())

        binding.btnFirstTime.performClick()
        idle()
        val request = shadowOf(main).lastRequestedPermission!!
        assertTrue(request.requestedPermissions.contains(Manifest.permission.ACCESS_COARSE_LOCATION))
        // The user allows it in the system's dialog.
        shadowOf(app).grantPermissions(*request.requestedPermissions)
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        row(binding.rvList, "Lisboa Jazz")
        assertEquals(38.72, com.garlano.ituner.location.LocationHelper.savedGpsLocation!!.latitude, 0.001)
    }
}
