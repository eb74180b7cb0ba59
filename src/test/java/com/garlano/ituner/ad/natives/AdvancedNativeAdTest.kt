/*
 * Loads one native ad the way a legacy list cell does and counts how often its listener hears of a
 * loaded ad. The count is once when the ad SDK fills and zero when it is switched to no fill. The
 * test installs a wrapper in the shared AdManager. Both the wrapper and the no-fill switch are
 * reset after each test, so later tests start from a filling SDK and no wrapper.
 */
package com.garlano.ituner.ad.natives

import android.os.Looper
import com.garlano.coreprovider.ads.domain.PaidAdType
import com.garlano.coreprovider.ads.domain.PaidAdValue
import com.garlano.coreprovider.ads.domain.SimpleAdsConfiguration
import com.garlano.coreprovider.ads.listeners.AdsPaidEventListener
import com.garlano.coreprovider.ads.natives.NativeWrapper
import com.garlano.coreprovider.ads.natives.factory.DefaultNativeAdsFactory
import com.garlano.ituner.ad.AdManager
import com.google.android.gms.ads.MobileAds
import com.tordato.countryradios.start.StartDriver
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdvancedNativeAdTest {
    companion object {
        @BeforeClass @JvmStatic fun startBackend() = StartDriver.startCatalogue()
        @AfterClass @JvmStatic fun stopBackend() = StartDriver.stopCatalogue()
    }

    /**
     * Undoes both pieces of global state this class sets.
     */
    @After
    fun fill() {
        MobileAds.setStandInNoFill(false)
        AdManager.nativeWrapper = null
    }

    /** Loads one ad the way a legacy list's ad cell does and counts its listener's calls. */
    private fun loadCounting(): Int {
        var told = 0
        val ad = AdvancedNativeAd(RuntimeEnvironment.getApplication())
        ad.startLoading(object : AdvancedNativeAd.Listener {
            override fun onAdLoaded() { told++ }
        })
        // The loop stops at whichever comes first: a listener call, canReload() turning true, or 5
        // 000 ms of wall time. A run where canReload() stays false and nothing is loaded therefore
        // takes the full five seconds.
        val until = System.currentTimeMillis() + 5_000
        while (ad.canReload().not() && told == 0 && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // One last idle delivers anything posted after the loop's final check.
        shadowOf(Looper.getMainLooper()).idle()
        return told
    }

    @Test
    fun theListenerIsToldOfALoadedAdAndNotOfANoFill() {
        // One AdMob native configuration, named again in the factory's ordering list. The trailing
        // lambda always answers false.
        AdManager.nativeWrapper = NativeWrapper(
            DefaultNativeAdsFactory(listOf(SimpleAdsConfiguration("admob_native", "native-unit", false)), listOf("admob_native")) { false },
            object : AdsPaidEventListener { override fun onPaidEvent(type: PaidAdType, value: PaidAdValue) {} }
        )
        assertEquals(1, loadCounting())

        // The second load uses the same wrapper, but the SDK now reports no fill, so the count
        // must stay 0.
        MobileAds.setStandInNoFill(true)
        assertEquals(0, loadCounting())
    }
}
