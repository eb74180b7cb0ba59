package io.cloudx.sdk

import android.os.Looper
import io.cloudx.sdk.internal.CXSdk
import io.cloudx.sdk.internal.testing.CXDebugConfig
import io.cloudx.sdk.internal.testing.CXInitServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CloudXInitializationTest {

    @Test
    fun initializeFetchesAndParsesTheConfigFromTheServer() {
        val server = cloudXServer
        CXDebugConfig.initServer = CXInitServer.Custom(server.initUrl)
        var configuration: CloudXSdkConfiguration? = null
        var failure: CloudXError? = null

        CloudX.initialize(
            RuntimeEnvironment.getApplication(),
            CloudXInitializationConfiguration.builder("test-app-key").build(),
            object : CloudXInitializationListener {
                override fun onInitialized(sdkConfiguration: CloudXSdkConfiguration) {
                    configuration = sdkConfiguration
                }

                override fun onInitializationFailed(error: CloudXError) {
                    failure = error
                }
            },
        )
        val deadline = System.currentTimeMillis() + 20_000
        while (configuration == null && failure == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertEquals(null, failure?.formattedMessage)
        assertNotNull(configuration)
        val config = CXSdk.instance.sdkContext!!.config
        assertEquals("standin-account", config.accountId)
        assertEquals("${server.baseUrl}/auction", config.auctionEndpointUrl)
        assertEquals(setOf("cx-interstitial", "cx-banner", "moloco-interstitial", "moloco-banner", "renlarix-interstitial", "pangle-interstitial",
            "unity-interstitial", "verve-interstitial", "verve-banner", "vungle-banner", "1001", "1002", "mintegral-interstitial", "vungle-interstitial", "meta-interstitial", "gw-banner", "meta-native-banner"), config.adUnits.keys)
        assertEquals("Bearer test-app-key", server.received.first { it.path == "/sdk" }.authorization)
    }

    @Test
    fun initializeAfterDeinitializeInitializesAgain() {
        initializeCloudX()
        CXDebugConfig.deinitialize()
        assertEquals(null, CXSdk.instance.sdkContext)

        initializeCloudX()
    }
}
