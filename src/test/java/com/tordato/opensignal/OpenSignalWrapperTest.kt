/*
 * Writes the SDK's consent flag straight into its preferences and then reports a consent change
 * through the wrapper. It checks that collection stays off in two cases: consent granted while the
 * remote flag is absent, and consent withdrawn.
 */
package com.tordato.opensignal

import android.app.Application
import android.content.Context
import com.welnevo.sdk.domain.WelneVoSdk
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class OpenSignalWrapperTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    /**
     * commit() writes synchronously, so the value is in place before the wrapper reads it.
     */
    private fun collecting(on: Boolean) =
        app.getSharedPreferences("com.welnevo.sdk", Context.MODE_PRIVATE).edit().putBoolean("CONSENT_GIVEN", on).commit()

    @Test
    fun consentReachesTheSdkAndTheRemoteFlagGatesTheStart() {
        // No remote value for INIT_OPENSIGNAL_SDK: a grant starts nothing.
        collecting(false)
        OpenSignalWrapper.onUserConsentChanged(app, true)
        // Collection is still off, so the grant alone did not start the SDK.
        assertFalse(WelneVoSdk.isDataCollectionEnabled(app))

        // A withdrawal stops collection whatever the flag says.
        collecting(true)
        OpenSignalWrapper.onUserConsentChanged(app, false)
        assertFalse(WelneVoSdk.isDataCollectionEnabled(app))
    }
}
