package com.ironsource.adqualitysdk.sdk

import android.os.Looper
import androidx.media3.exoplayer.offline.e
import androidx.room.Room
import com.garlano.coreprovider.ads.domain.AdNetworkType
import com.garlano.coreprovider.ads.domain.InterstitialAdsConfiguration
import com.garlano.coreprovider.ads.interstitials.AdMobInterstitial
import com.garlano.mytunerlib.TunesDatabase
import com.garlano.mytunerlib.data.entity.UserItemEntity
import com.garlano.mytunerlib.database.room.dao.UserItemDao
import com.garlano.mytunerlib.managers.repository.LocalRepository
import com.garlano.mytunerlib.managers.repository.RemoteRepository
import com.garlano.mytunerlib.managers.user.data.remote.sync.config.SyncConfig
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import com.ironsource.adqualitysdk.sdk.i.sf
import com.tordato.countryradios.start.StartDriver
import com.tordato.radios.egypt.R
import org.json.JSONObject
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.adquality.AdQualityServer

/** IronSource ad quality as the program's start joins it, against the ad quality server's stand-in. */
@RunWith(RobolectricTestRunner::class)
class IronSourceAdQualityTest {

    companion object {
        @BeforeClass @JvmStatic fun startCatalogue() = StartDriver.startCatalogue()
        @AfterClass @JvmStatic fun stopCatalogue() = StartDriver.stopCatalogue()
    }

    private var server: AdQualityServer? = null

    @After
    fun stop() {
        server?.stop()
        System.clearProperty("adquality.server.url")
        UserMessagingPlatform.getConsentInformation(RuntimeEnvironment.getApplication()).reset()
        ConsentInformation.insideConsentRegion = true
    }

    @Test
    fun theStartInitializesAdQualityAndAnInterstitialsRevenueReachesItsServer() {
        val server = AdQualityServer.start(0, 2).also { server = it }
        System.setProperty("adquality.server.url", server.baseUrl())
        // A user outside the consent region opens the app again: its splash finds no consent
        // pending, so AdManager.initAds starts IronSource ad quality with the app's key.
        ConsentInformation.insideConsentRegion = false
        StartDriver.run(null, waitMillis = 3_000)
        val screen = StartDriver.run(null, waitMillis = 3_000)

        // The app's AdMob interstitial (the ad unit as the remote config would name it) loads from
        // the ad stand-in and is shown; its paid event goes to the ad quality SDK.
        val ad = AdMobInterstitial(InterstitialAdsConfiguration("admob_normal", AdNetworkType.ADMOB, "home-interstitial", true, null), false)
        ad.load(screen, null, null, e(Runnable {}), "")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ad.show(screen))

        val end = System.currentTimeMillis() + 10_000
        while (server.revenues().isEmpty() && System.currentTimeMillis() < end) Thread.sleep(20)
        val report = JSONObject(server.revenues().single())
        assertEquals(screen.getString(R.string.ironsource_app_key), report.getString("appKey"))
        assertEquals("ADMOB", report.getString("mediationNetwork"))
        assertEquals(ISAdQualityAdType.INTERSTITIAL.value, report.getInt("adType"))
        assertEquals("home-interstitial", report.getString("placement"))
    }

    @Test
    fun aSyncSessionKeepsTheStoredUserItemsPayload() {
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), TunesDatabase::class.java).build()
        db.userItemDao = object : UserItemDao {
            override fun getItems(limit: Int) = listOf(UserItemEntity(7, 1, 1_000L, "{\"name\":\"Nile FM\"}"))
        }
        val session = sf.x(LocalRepository(LocalRepository.DatabaseHolder(db)), RemoteRepository(), SyncConfig())
        val item = session.synchronizer!!.itemStore.loadAll().single()
        assertEquals("Nile FM", (item.payload as JSONObject).getString("name"))
        db.close()
    }
}
