package com.ironsource.adqualitysdk.sdk

import android.app.Application
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.adquality.AdQualityServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IronSourceAdQualityTest {
    @Test
    fun revenueReportedBeforeTheStartReachesTheServerOnceStarted() {
        val server = AdQualityServer.start(0, 2)
        System.setProperty("adquality.server.url", server.baseUrl())
        try {
            IronSourceAdQuality.getInstance().sendCustomMediationRevenue(
                ISAdQualityCustomMediationRevenue.Builder()
                    .setMediationNetwork(ISAdQualityMediationNetwork.ADMOB)
                    .setAdType(ISAdQualityAdType.INTERSTITIAL)
                    .setPlacement("home")
                    .setRevenue(0.0125)
                    .build()
            )
            IronSourceAdQuality.getInstance().initialize(RuntimeEnvironment.getApplication(), "app-key", ISAdQualityConfig.Builder().build())
            val end = System.currentTimeMillis() + 10_000
            while (server.revenues().isEmpty() && System.currentTimeMillis() < end) Thread.sleep(20)
            val report = JSONObject(server.revenues().single())
            assertEquals("app-key", report.getString("appKey"))
            assertEquals("home", report.getString("placement"))
            assertEquals(ISAdQualityAdType.INTERSTITIAL.value, report.getInt("adType"))
            assertEquals(0.0125, report.getDouble("revenue"), 1e-9)
        } finally {
            server.stop()
            System.clearProperty("adquality.server.url")
        }
    }
}
