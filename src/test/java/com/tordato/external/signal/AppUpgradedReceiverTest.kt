package com.tordato.external.signal

import android.content.Intent
import android.os.Looper
import com.tordato.countryradios.CountryRadiosApplication
import com.tordato.external.signal.receivers.AppUpgradedReceiver
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The measurement SDK's consent on an app upgrade, as the system delivers it: the blank key stops it. */
@RunWith(RobolectricTestRunner::class)
class AppUpgradedReceiverTest {

    @Test
    fun upgradeBroadcastReachesTheReceiverAndStopsAtTheBlankKey() {
        val app = RuntimeEnvironment.getApplication() as CountryRadiosApplication
        val upgraded = Intent(Intent.ACTION_MY_PACKAGE_REPLACED).setPackage(app.packageName)
        assertTrue(app.packageManager.queryBroadcastReceivers(upgraded, 0)
            .any { it.activityInfo.name == AppUpgradedReceiver::class.java.name })

        app.sendBroadcast(upgraded)
        shadowOf(Looper.getMainLooper()).idle()
        // No consent message goes to the SDK's task service.
        assertNull(shadowOf(app).nextStartedService)
    }
}
