/*
 * Loads one native ad through NativeWrapper with a single AdMob configuration and checks what the
 * stream emits. With fill, it emits exactly one LoadSuccess whose inflated view shows the ad's
 * headline and call-to-action text, and one NATIVE paid event is reported. With no fill, it
 * completes without an item and without a paid event.
 */
package com.garlano.coreprovider.ads

import android.app.Application
import android.os.Looper
import android.widget.Button
import android.widget.TextView
import com.garlano.coreprovider.ads.domain.PaidAdType
import com.garlano.coreprovider.ads.domain.PaidAdValue
import com.garlano.coreprovider.ads.domain.SimpleAdsConfiguration
import com.garlano.coreprovider.ads.listeners.AdsPaidEventListener
import com.garlano.coreprovider.ads.natives.NativeAdModel
import com.garlano.coreprovider.ads.natives.NativeAdRequest
import com.garlano.coreprovider.ads.natives.NativeWrapper
import com.garlano.coreprovider.ads.natives.data.NativeAdViewInflater
import com.garlano.coreprovider.ads.natives.factory.DefaultNativeAdsFactory
import com.google.android.gms.ads.MobileAds
import com.tordato.radios.egypt.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NativeWrapperTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val paid = mutableListOf<PaidAdType>()
    private val loaded = mutableListOf<NativeAdModel>()
    private var completedEmpty = false

    /**
     * Maps the ad's fields onto the views of the native_ad layout; the test later reads the
     * headline and call-to-action back by these same ids.
     */
    private val inflater = NativeAdViewInflater(
        R.layout.native_ad, R.id.ad_icon_container, R.id.appinstall_app_icon,
        R.id.ad_media_view_container, R.id.appinstall_headline,
        R.id.appinstall_call_to_action, R.id.appinstall_price
    )

    private fun load() {
        val factory = DefaultNativeAdsFactory(
            listOf(SimpleAdsConfiguration("admob_native", "native-unit", false)),
            listOf("admob_native")
        ) { false }
        val wrapper = NativeWrapper(factory, object : AdsPaidEventListener {
            override fun onPaidEvent(type: PaidAdType, value: PaidAdValue) {
                paid += type
            }
        })
        // The three callbacks collect items, rethrow any error so that it fails the test, and flag
        // an empty completion; idling the main looper then runs the load before the assertions.
        wrapper.loadAd(app, false, inflater).subscribe({ loaded += it }, { throw it }, { completedEmpty = true })
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Resets no-fill after each test so that noFillCompletesWithoutAnAd does not affect the next
     * test.
     */
    @After
    fun fill() = MobileAds.setStandInNoFill(false)

    @Test
    fun nativeAdIsLoadedAndRenderedForTheList() {
        load()

        // single() also fails the test if no item or more than one item arrived.
        val view = (loaded.single() as NativeAdRequest.LoadSuccess).nativeRootView
        assertEquals("Ad", view.findViewById<TextView>(R.id.appinstall_headline)!!.text.toString())
        assertEquals("Open", view.findViewById<Button>(R.id.appinstall_call_to_action)!!.text.toString())
        assertEquals(listOf(PaidAdType.NATIVE), paid)
    }

    @Test
    fun noFillCompletesWithoutAnAd() {
        MobileAds.setStandInNoFill(true)
        load()

        assertTrue(loaded.isEmpty())
        assertTrue(completedEmpty)
        assertTrue(paid.isEmpty())
    }
}
