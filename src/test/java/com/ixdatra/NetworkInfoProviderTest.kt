package com.ixdatra

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import org.robolectric.RuntimeEnvironment
import com.ixdatra.net.NetworkType
import io.draderia.sdk.GsonProvider
import io.draderia.sdk.SatelliteInfo
import io.draderia.sdk.SntpClient
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo

@RunWith(RobolectricTestRunner::class)
class NetworkInfoProviderTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    private fun activeNetwork(type: Int?) {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(manager).setActiveNetworkInfo(type?.let {
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, it, 0, true, NetworkInfo.State.CONNECTED)
        })
    }

    @Test
    fun deviceNetworkReportsTheActiveNetworksKindAndVpn() {
        activeNetwork(ConnectivityManager.TYPE_WIFI)
        assertEquals(DeviceNetwork(NetworkType.WIFI, false), NetworkInfoProvider.create(context))

        activeNetwork(ConnectivityManager.TYPE_MOBILE_HIPRI)
        assertEquals(DeviceNetwork(NetworkType.CELLULAR, false), NetworkInfoProvider.create(context))

        activeNetwork(ConnectivityManager.TYPE_VPN)
        assertEquals(DeviceNetwork(null, true), NetworkInfoProvider.create(context))

        activeNetwork(null)
        assertEquals(DeviceNetwork(null, null), NetworkInfoProvider.create(context))
    }

    @Test
    fun aSatellitesBasebandCarrierToNoiseIsReadFromItsKey() {
        val json = """{"basebandCn0DbHz":31.5,"constellation":"gps","svid":5,"usedInFix":true}"""
        assertEquals(31.5f, GsonProvider.gson.fromJson(json, SatelliteInfo::class.java).basebandCn0DbHz)
    }

    @Test
    fun anSntpQueryWithoutServersGivesNoResult() {
        assertNull(runBlocking { SntpClient.queryFirstServer() })
    }

    @Test
    fun anSntpQueryToAServerNameThatDoesNotResolveGivesNoResult() {
        assertNull(runBlocking { SntpClient.queryFirstServer(listOf("time.invalid")) })
    }
}
