/*
 * Checks that under a plain Application with no location permission granted, both the
 * last-location and current-location lookups of LocationProviderImpl return failed Results.
 */
package com.garlano.coreprovider.location

import android.app.Application
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocationProviderImplTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun withoutLocationPermissionTheLookupFailsWithoutAskingTheClient() = runBlocking {
        val provider = LocationProviderImpl(app)

        assertTrue(provider.getLastLocation2().isFailure)
        assertTrue(provider.getCurrentLocation2(1_000L, 600_000L).isFailure)
    }
}
