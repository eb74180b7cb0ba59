package io.vallelin.locs.xdk.initialize

import android.Manifest
import android.os.Looper
import android.util.Log
import androidx.room.Room
import androidx.startup.AppInitializer
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.google.gson.Gson
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.subjects.SingleSubject
import io.vallelin.common.utils.MainConfigFetch
import io.vallelin.networkmodule.utils.NetworkHelper
import io.vallelin.xlog.config.RemoteConfig
import io.vallelin.xlog.data.ConfigSettings
import io.vallelin.xlog.data.Device
import io.vallelin.xlog.data.LogBody
import io.vallelin.xlog.data.LogRepository
import io.vallelin.xlog.network.LogDataSource
import io.vallelin.xlog.network.exception.ObjectEncoder
import io.vallelin.xlog.persistence.XLogDb
import io.vallelin.xlog.scheduler.ImmediateSchedulerProvider
import io.vallelin.xlog.utils.ExceptionHelper
import io.vallelin.xlog.utils.TimeHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowApplication
import retrofit2.Response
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

    @Test
    fun storedLogsAreNotSentAgainWhileTheirSendIsInFlight() {
        val db = Room.inMemoryDatabaseBuilder(app, XLogDb::class.java).allowMainThreadQueries().build()
        val sends = mutableListOf<SingleSubject<Response<Void>>>()
        val remote = object : LogDataSource {
            override fun sendLogs(logRequestBody: String): Single<Response<Void>> =
                SingleSubject.create<Response<Void>>().also { sends.add(it) }
            override fun sendExceptions(logRequestBody: String): Single<Response<Void>> = SingleSubject.create()
            override fun sendLog(logBody: LogBody): Completable = Completable.complete()
        }
        val repository = LogRepository(
            ExceptionHelper(), ObjectEncoder(Gson()),
            RemoteConfig(app, ConfigSettings(remoteLogEnabled = true, logBatchMin = 2)),
            db.exceptionLogDao(), db.logDao(), Executors.newSingleThreadExecutor(),
            app.getSharedPreferences("xlog-test", 0), remote, TimeHelper(), ImmediateSchedulerProvider(),
            Device(35, "robolectric", "robolectric", "robolectric", "15"))

        repository.persistLog(Log.ERROR, "XDK", "first")
        repository.persistLog(Log.ERROR, "XDK", "second")
        repository.persistLog(Log.ERROR, "XDK", "third")
        assertEquals(1, sends.size)

        sends[0].onSuccess(Response.success<Void>(null))
        assertEquals(listOf("third"), db.logDao().getLogs(10).blockingGet().map { it.message })
        db.close()
    }
}
