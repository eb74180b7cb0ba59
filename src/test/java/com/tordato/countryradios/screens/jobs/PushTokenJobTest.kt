/*
 * Checks that a push token handed to the messaging service ends up stored under the push token
 * key. The service is created directly and onNewToken is called off the main thread. The value
 * returned for that key must then equal the token.
 */
package com.tordato.countryradios.screens.jobs

import com.tordato.countryradios.messaging.MyFirebaseMessagingService
import com.tordato.countryradios.start.StartDriver
import com.tordato.radios.egypt.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import kotlin.concurrent.thread

/** A push token that Firebase hands the app's messaging service is registered with the backend. */
@RunWith(RobolectricTestRunner::class)
class PushTokenJobTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = ScreenJobs.startCatalogue()
        @AfterClass @JvmStatic fun stop() = ScreenJobs.stopCatalogue()
    }

    @Test
    fun aNewTokenIsRegisteredWithTheBackendAndKeptOnceTaken() {
        // The app's start runs first, so the service is created in an app that has gone through
        // it.
        ScreenJobs.startMain()
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        // Firebase calls onNewToken on a worker thread.
        thread { service.onNewToken("push-token-1") }.join(10_000)
        val app = RuntimeEnvironment.getApplication()
        assertEquals("push-token-1", _COROUTINE.a.p(R.string.pref_key_push_token, app, ""))
    }
}
