/*
 * Starts the crowd SDK as the near-me screen does, with its API URL pointed at a local
 * CrowdApiServer through a system property. Background work is awaited by polling. The test
 * expects one config fetch, then a registration upload that carries the instance id, and a
 * periodic job that names LocationWorker. Running that job's worker must upload the stored
 * measurement once and leave the local database empty.
 */
package sdk.network

import android.app.job.JobScheduler
import com.garlano.ituner.location.LocationWorker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import sdk.network.data.jobScheduler.implementation.Worker
import standin.crowd.CrowdApiServer

/** The crowd SDK from the near-me screen's start, against its server's stand-in on 127.0.0.1. */
@RunWith(SdkSandboxRunner::class)
class CrowdSdkTest {

    private lateinit var server: CrowdApiServer

    @Before
    fun startServer() {
        server = CrowdApiServer.start(0, 5)
        // Set before the SDK starts, so its requests reach the local server. The property is
        // cleared after each test.
        System.setProperty("crowdsdk.api.url", server.baseUrl())
    }

    @After
    fun stopServer() {
        System.clearProperty("crowdsdk.api.url")
        server.stop()
    }

    /**
     * Polls every 50 ms for up to 15 seconds. On timeout it throws IllegalStateException naming
     * what it waited for.
     */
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
        // The location permissions are granted first, because the start path is the one taken once
        // the permission is held.
        org.robolectric.Shadows.shadowOf(app).grantPermissions(
            android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION
        )
        // As NearMeFragment.fetchLocation does once it has the location permission.
        GlobalScope.launch(Dispatchers.IO) { LocationWorker(app).start() }

        // A non-empty instance id marks the end of initialization. By then, config has been
        // fetched exactly once.
        waitFor("the instance id") { CrowdSDK.getInstanceId().value.isNotEmpty() }
        assertEquals(1, server.received(CrowdApiServer.CONFIG).size)
        waitFor("the registration sample") {
            CrowdDatabaseHelper.getInstance(app).readMeasurements().isNotEmpty()
        }
        assertTrue(String(server.received(CrowdApiServer.REGISTRATION).single()).contains(CrowdSDK.getInstanceId().value))

        // The scheduled job names its worker; run it as WorkerService does.
        val job = app.getSystemService(JobScheduler::class.java)!!.allPendingJobs.single {
            // Finds the job by its worker_class extra. single throws if no job matches, or more
            // than one does.
            it.extras.getString("worker_class") == LocationWorker::class.java.name
        }
        assertTrue(job.isPeriodic)
        // Recreates the worker by reflection from the class name, through its Context constructor.
        val worker = Class.forName(job.extras.getString("worker_class")!!)
            .getConstructor(android.content.Context::class.java).newInstance(app) as Worker
        assertEquals(Worker.Result.Success, runBlocking { worker.doWork() })

        assertEquals(1, server.received(CrowdApiServer.MEASUREMENT).size)
        assertTrue(server.received(CrowdApiServer.MEASUREMENT).single().isNotEmpty())
        // After a successful upload, the stored measurements are removed.
        assertTrue(CrowdDatabaseHelper.getInstance(app).readMeasurements().isEmpty())
    }
}
