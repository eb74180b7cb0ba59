package sdk.network

import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.os.PersistableBundle
import com.garlano.ituner.location.LocationWorker
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.tordato.countryradios.screens.home.nearme.NearMeFragment
import com.tordato.countryradios.screens.jobs.ScreenJobs
import com.tordato.countryradios.screens.jobs.tap
import com.tordato.radios.egypt.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sdk.network.data.jobScheduler.implementation.Worker
import sdk.network.data.jobScheduler.implementation.WorkerService
import standin.crowd.CrowdApiServer
import standin.remoteconfig.RemoteConfigServer

/** The crowd SDK as the near-me screen starts it, against its server's stand-in on 127.0.0.1. */
@RunWith(SdkSandboxRunner::class)
class CrowdSdkTest {

    private lateinit var server: CrowdApiServer

    @Before
    fun startServer() {
        server = CrowdApiServer.start(0, 5)
        System.setProperty("crowdsdk.api.url", server.baseUrl())
        ScreenJobs.startCatalogue()
        // The near-me screen asks for the location when it shows (popup location 3, from the first
        // session on).
        RemoteConfigServer.publish(mapOf("SHOW_LOCATION_POPUP_SETTINGS" to """{"popup_location": 2, "show_at_session": 0}"""))
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
    }

    @After
    fun stopServer() {
        RemoteConfigServer.clear()
        FirebaseRemoteConfig.getInstance().reset()
        ScreenJobs.stopCatalogue()
        System.clearProperty("crowdsdk.api.url")
        server.stop()
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(50)
        }
    }

    @Test
    fun nearMeStartInitialisesTheSdkSchedulesItsUploadAndUploadsTheRegistration() {
        val app = RuntimeEnvironment.getApplication()
        org.robolectric.Shadows.shadowOf(app).grantPermissions(
            android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION
        )
        // The user opens the locals tab with a default country that lists no regions: near me.
        val main = ScreenJobs.startMain()
        com.garlano.mytuner.dataprovider.helpers.PreferencesHelpers.setStringSetting(main, R.string.pref_key_default_country, "PT")
        main.tap(R.id.tab_world)
        main.tap(R.id.tab_locals)
        ScreenJobs.idle(3_000) { ScreenJobs.fragment<NearMeFragment>(main) != null }
        assertTrue(ScreenJobs.fragment<NearMeFragment>(main)?.shouldCheckLocation == false)

        waitFor("the instance id") { CrowdSDK.getInstanceId().value.isNotEmpty() }
        assertEquals(1, server.received(CrowdApiServer.CONFIG).size)
        waitFor("the registration sample") {
            CrowdDatabaseHelper.getInstance(app).readMeasurements().isNotEmpty()
        }
        assertTrue(String(server.received(CrowdApiServer.REGISTRATION).single()).contains(CrowdSDK.getInstanceId().value))

        // The scheduled job names its worker; run it as WorkerService does.
        val job = app.getSystemService(JobScheduler::class.java)!!.allPendingJobs.single {
            it.extras.getString("worker_class") == LocationWorker::class.java.name
        }
        assertTrue(job.isPeriodic)
        val worker = Class.forName(job.extras.getString("worker_class")!!)
            .getConstructor(android.content.Context::class.java).newInstance(app) as Worker
        assertEquals(Worker.Result.Success, runBlocking { worker.doWork() })

        assertEquals(1, server.received(CrowdApiServer.MEASUREMENT).size)
        assertTrue(server.received(CrowdApiServer.MEASUREMENT).single().isNotEmpty())
        assertTrue(CrowdDatabaseHelper.getInstance(app).readMeasurements().isEmpty())
    }

    @Test
    fun aStoppedJobLeavesTheServiceRunningTheNextOne() {
        val service = Robolectric.buildService(WorkerService::class.java).create().get()
        fun params(jobId: Int) = JobParameters(
            null, null, jobId, PersistableBundle().apply { putString("worker_class", DoneWorker::class.java.name) },
            null, null, 0, false, false, false, null, null, null
        )
        // The system stops one job, then starts the next on the same service.
        service.onStopJob(params(1))
        assertTrue(service.onStartJob(params(2)))
        waitFor("the next job's end") { shadowOf(service).isJobFinished }
    }

    @Test
    fun aRegisteredNrCellInStandalone5gIsTypedNr() {
        val sim = sdk.data.model.mobile.SimCard(
            1, 1, null, "310", "260", null, false, null, null, sdk.data.enums.mobile.NetworkType.NR_5G_SA,
            emptyList(), false, sdk.data.model.mobile.MobileDataState.CONNECTED, null, sdk.data.model.mobile.SimState.UNKNOWN
        )
        val cell = org.robolectric.shadows.CellInfoNrBuilder.newBuilder().setRegistered(true)
            .setCellIdentity(org.robolectric.shadows.CellIdentityNrBuilder.newBuilder().setMcc("310").setMnc("260").build())
            .setCellSignalStrength(org.robolectric.shadows.CellSignalStrengthNrBuilder.newBuilder().build())
            .build()
        val cells = androidx.compose.ui.graphics.layer.PlatformCompatUtils.buildCellInformationList(sim, listOf(cell))
        assertEquals("NR", cells.single().type)
    }
}

/** A worker that has nothing to do (the SDK's own one starts the SDK's singletons). */
class DoneWorker(@Suppress("UNUSED_PARAMETER") context: android.content.Context) : Worker() {
    override suspend fun doWork(): Worker.Result = Worker.Result.Success
}
