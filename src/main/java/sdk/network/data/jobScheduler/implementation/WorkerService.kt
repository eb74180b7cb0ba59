/*
 * Turns a scheduled job back into a Worker, built by reflection from the class name in its extras,
 * and runs doWork on an IO coroutine. Each coroutine is recorded in runningJobs under its job id
 * so that onStopJob can cancel it. All coroutines are children of serviceJob, which onDestroy
 * cancels. Returning true from onStartJob keeps the job open until the coroutine calls
 * jobFinished.
 */
package sdk.network.data.jobScheduler.implementation

import android.app.job.JobParameters
import android.app.job.JobService
import android.content.Context

import androidx.annotation.Keep

import android.util.Log

import java.util.concurrent.ConcurrentHashMap

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@Keep
class WorkerService : JobService() {

    internal  val TAG: String = "WorkerService"

    private val serviceJob = Job()
    private val scope = CoroutineScope(Dispatchers.IO + serviceJob)
    private val runningJobs = ConcurrentHashMap<Int, Job>()

    override fun onStartJob(params: JobParameters?): Boolean {

        // When the extras or the class name are missing, returning false tells the system there is
        // no work and releases the job at once.
        val extras = params?.extras ?: return false
        val className = extras.getString("worker_class") ?: return false
        val isPeriodic = extras.getBoolean("periodic", false)
        val jobTag = extras.getString("job_tag", "")
        val jobId = params.jobId


        // The coroutine starts lazily so it is stored in runningJobs before it runs; otherwise a
        // fast worker could finish before the put and leave a stale entry behind.
        val job = scope.launch(start = CoroutineStart.LAZY) {
            var reschedule = false
            try {
                val clazz = Class.forName(className)

                // The worker is built through its single-argument constructor taking a Context
                val ctor = clazz.constructors.firstOrNull {
                    it.parameterTypes.size == 1 &&
                            it.parameterTypes[0].isAssignableFrom(Context::class.java)
                } ?: throw NoSuchMethodException("No Context constructor for $className")

                // A class that is not a Worker throws ClassCastException here, which the catch
                // below turns into a reschedule.
                val worker = ctor.newInstance(applicationContext) as Worker

                when (worker.doWork()) {
                    is Worker.Result.Success -> {
                    }

                    is Worker.Result.Failure -> {
                        reschedule = true
                    }
                }

            } catch (e: Exception) {
                Log.e(TAG, "Worker $className failed", e)
                reschedule = true
            } finally {
                // Runs on success, exception or cancellation. A failed run is handed back to the
                // system for rescheduling.
                if (runningJobs[jobId] === coroutineContext[Job]) runningJobs.remove(jobId)
                // The identity check above removes the entry only while it still points to this
                // coroutine, so a newer run with the same id stays registered.
                jobFinished(params, reschedule)
            }
        }
        runningJobs[jobId] = job
        job.start()

        return true
    }

    override fun onStopJob(params: JobParameters?): Boolean {
        // Only the worker of the stopped job is cancelled.
        params?.let { runningJobs.remove(it.jobId)?.cancel() }
        // Returning true asks the system to reschedule the stopped job under its retry policy.
        return true
    }

    override fun onNetworkChanged(params: JobParameters) {}

    override fun onDestroy() {
        super.onDestroy()
        // This cancels any workers that are still running, and their finally blocks still call
        // jobFinished.
        serviceJob.cancel()
    }
}
