/*
 * Drives AppOpenAdsWrapper against a Robolectric activity. One test loads an app-open ad, shows
 * it, checks that the show and paid callbacks each fire once, then dismisses it by clicking the
 * top view of the content root. The other test turns on MobileAds no-fill and checks that nothing
 * can be shown. Each test builds its wrapper through wrapper(), whose listeners append to paid and
 * count shown, so the assertions read those two fields.
 */
package com.garlano.coreprovider.ads

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.ViewGroup
import com.garlano.coreprovider.ads.appopen.AppOpenAdsWrapper
import com.garlano.coreprovider.ads.appopen.factory.DefaultAppOpenAdsFactory
import com.garlano.coreprovider.ads.domain.PaidAdType
import com.garlano.coreprovider.ads.domain.PaidAdValue
import com.garlano.coreprovider.ads.domain.SimpleAdsConfiguration
import com.garlano.coreprovider.ads.listeners.AdsPaidEventListener
import com.garlano.coreprovider.ads.listeners.AppOpenEvents
import com.garlano.coreprovider.consent.GoogleAdsConsent
import com.garlano.coreprovider.preferences.AdPreferencesUseCase
import com.google.android.gms.ads.MobileAds
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppOpenAdsWrapperTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val paid = mutableListOf<PaidAdType>()
    private var shown = 0
    private val preferences = AdPreferencesUseCase(app)

    private fun wrapper() = AppOpenAdsWrapper(
        DefaultAppOpenAdsFactory(SimpleAdsConfiguration("admob_normal", "app-open-unit", false)),
        false, GoogleAdsConsent(app), preferences, { 1 }, app,
        object : AdsPaidEventListener {
            override fun onPaidEvent(type: PaidAdType, value: PaidAdValue) {
                paid += type
            }
        },
        object : AppOpenEvents {
            override fun onShowSuccess() {
                shown++
            }
        },
    )

    /**
     * Runs after each test so that the no-fill mode set in noFillLeavesNothingToShow does not
     * carry into the next test.
     */
    @After
    fun fill() = MobileAds.setStandInNoFill(false)

    @Test
    fun appOpenAdIsLoadedShownAndDismissedOnSplash() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val wrapper = wrapper()
        wrapper.loadAd()
        // Runs the queued main-looper work so that the load finishes before showAdIfAvailable is
        // asked.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(wrapper.showAdIfAvailable(activity, false))
        assertEquals(1, shown)
        assertEquals(listOf(PaidAdType.APP_OPEN), paid)
        assertTrue(wrapper.isShowing())

        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
        // The ad's view is the last child added to the content root; clicking it dismisses the ad,
        // which also records the dismiss time in preferences.
        content.getChildAt(content.childCount - 1).performClick()
        assertFalse(wrapper.isShowing())
        assertTrue(preferences.timestampForLastAppOpenDismissed > 0)
    }

    @Test
    fun noFillLeavesNothingToShow() {
        MobileAds.setStandInNoFill(true)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val wrapper = wrapper()
        wrapper.loadAd()
        shadowOf(Looper.getMainLooper()).idle()

        // With no fill the load leaves no ad, so show returns false and onShowSuccess never runs.
        assertFalse(wrapper.showAdIfAvailable(activity, false))
        assertEquals(0, shown)
    }
}
