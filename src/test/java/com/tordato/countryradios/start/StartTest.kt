package com.tordato.countryradios.start

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.garlano.ituner.MyApplication
import com.garlano.ituner.ObfuscatedApplicationBase
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.tordato.countryradios.screens.main.MainActivity
import com.tordato.countryradios.screens.podcasts.PodcastDetailFragment
import com.tordato.radios.egypt.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.remoteconfig.RemoteConfigServer

/** The program's start as the launcher and a deep link join it, against the catalogue stand-in. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    companion object {
        @BeforeClass @JvmStatic fun startCatalogue() = StartDriver.startCatalogue()
        @AfterClass @JvmStatic fun stopCatalogue() = StartDriver.stopCatalogue()
    }

    private fun bottomTabs(view: View): BottomNavigationView? = when (view) {
        is BottomNavigationView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { bottomTabs(view.getChildAt(it)) }
        else -> null
    }

    private fun fragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    @Test
    fun launcherStartReachesMainActivityWithItsBottomTabs() {
        val screen = StartDriver.run(null)
        assertTrue(screen is MainActivity)
        val tabs = bottomTabs(screen.window.decorView)!!
        assertEquals(View.VISIBLE, tabs.visibility)
        assertTrue(tabs.menu.findItem(R.id.tab_podcasts) != null)
    }

    @Test
    fun aSplashHourFlagThatIsNoBooleanStillLetsTheStartReachMainActivity() {
        RemoteConfigServer.publish(mapOf("SPLASH_1_HOUR" to "60"))
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
        try {
            assertTrue(StartDriver.run(null) is MainActivity)
        } finally {
            RemoteConfigServer.clear()
            FirebaseRemoteConfig.getInstance().reset()
        }
    }

    @Test
    fun podcastDeepLinkOpensThatPodcastsDetailInThePodcastsTab() {
        val screen = StartDriver.run("countryradios://podcasts/501") as MainActivity
        assertEquals(R.id.tab_podcasts, bottomTabs(screen.window.decorView)!!.selectedItemId)
        val detail = fragments(screen.supportFragmentManager).filterIsInstance<PodcastDetailFragment>().single()
        assertTrue(detail.isAdded)
    }

    @Test
    fun myApplicationCallersGetTheApplicationTheManifestStarts() {
        val app = RuntimeEnvironment.getApplication()
        assertSame(app, MyApplication.getInstance())
        assertSame(app, ObfuscatedApplicationBase.instance)
        // What MyApplication's callers read is set by the running start (a lateinit left unset throws).
        val my = MyApplication.getInstance()
        listOf(my.homeTabsRepository, my.appUsageTrackerModule, my.appUnlockRepository, my.gamesRepository, my.analyticsManager2)
            .forEach { assertTrue(it != null) }
    }

    @Test
    fun radioDeepLinkPlaysThatStationOnceTheMediaServiceIsConnected() {
        val screen = StartDriver.run("countryradios://radio/101") as MainActivity
        assertTrue(screen.castManager.mediaController != null)
        // The looked-up station was handed to the play action (which takes it off the pending link).
        assertEquals(null, screen.viewModel.favoriteEvents.value)
        assertTrue(screen.mainViewModel.deepLinkPlayRadio.value.toString().contains("id=101"))
    }
}
