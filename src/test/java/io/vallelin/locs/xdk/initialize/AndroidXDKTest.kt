package io.vallelin.locs.xdk.initialize

import android.Manifest
import android.os.Looper
import androidx.startup.AppInitializer
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import io.vallelin.common.utils.MainConfigFetch
import io.vallelin.networkmodule.utils.NetworkHelper
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowApplication
import standin.vallelin.VallelinApiServer
import java.nio.file.Paths
import java.util.concurrent.Executors

/** AndroidXDK's init job, as the legacy MainActivity starts it once location is granted, against its servers' stand-in. */
@RunWith(RobolectricTestRunner::class)
class AndroidXDKTest {

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: VallelinApiServer
    private val crashHandler = Thread.getDefaultUncaughtExceptionHandler()

    @Before
    fun setUp() {
        server = VallelinApiServer.start(0, Paths.get(VallelinApiServer.DEFAULT_DATA), 5)
        System.setProperty(NetworkHelper.API_URL_PROPERTY, server.baseUrl())
        // As the system runs the app: its own process, whose WorkManager the startup provider makes.
        forgetWorkManager()
        app.applicationInfo.processName = app.packageName
        ShadowApplication.setProcessName(app.packageName)
        WorkManager.initialize(app, Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build())
    }

    @After
    fun tearDown() {
        WorkManager.getInstance(app).cancelAllWork().result.get()
        forgetWorkManager()
        Thread.setDefaultUncaughtExceptionHandler(crashHandler)
        System.clearProperty(NetworkHelper.API_URL_PROPERTY)
        server.stop()
    }

    private fun forgetWorkManager() {
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        listOf("sDefaultInstance", "sDelegatedInstance").forEach {
            WorkManagerImpl::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null)
        }
    }

    @Test
    fun initialisingSchedulesTheInitWorkWhichFetchesTheConfigFromItsServer() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)

        AndroidXDK.enableAndInitialize(app)

        val work = WorkManager.getInstance(app)
        assertFalse(work.getWorkInfosForUniqueWork("INIT").get().isEmpty())
        assertFalse(work.getWorkInfosForUniqueWork("PERIODIC_INIT").get().isEmpty())
        val end = System.currentTimeMillis() + 15_000
        while (MainConfigFetch.getConfig(app).android.isLocal && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertTrue(server.requests().contains("GET /config"))
        assertFalse(MainConfigFetch.getConfig(app).android.isLocal)
    }
}
