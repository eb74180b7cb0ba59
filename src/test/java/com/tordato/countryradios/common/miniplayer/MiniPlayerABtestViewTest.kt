package com.tordato.countryradios.common.miniplayer

import android.view.ContextThemeWrapper
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.tordato.countryradios.CountryRadiosApplication
import com.tordato.radios.egypt.R
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.remoteconfig.RemoteConfigServer

/** The legacy mini player's A/B switch, read from the app's remote config (RemoteConfigManager). */
@RunWith(RobolectricTestRunner::class)
class MiniPlayerABtestViewTest {

    @After
    fun unpublish() {
        RemoteConfigServer.clear()
        FirebaseRemoteConfig.getInstance().reset()
    }

    @Test
    fun theRemoteKeyPicksTheMarch2024Layout() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_CountryRadios)
        assertNotNull(MiniPlayerABtestView(context).oldBinding)

        RemoteConfigServer.publish(mapOf("SHOW_NEW_MINI_PLAYER" to "true"))
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
        // The splash's refresh once the fetch is active (SplashStartupLambda).
        CountryRadiosApplication.instance.remoteConfig.fetchRemoteConfig()
        assertNotNull(MiniPlayerABtestView(context).march2024Binding)
    }
}
