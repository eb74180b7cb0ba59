/*
 * Runs scheduled jobs by reading the worker class name from the job extras, creating that Worker
 * reflectively with the application context and calling doWork on an IO coroutine. All workers
 * share one scope, so stopping any job or destroying the service cancels that scope.
 */
package sdk.network.data.jobScheduler.implementation

import android.app.job.JobParameters
import android.app.job.JobService
import android.content.Context

import androidx.annotation.Keep

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@Keep
class WorkerService : JobService() {

    internal  val TAG: String = "WorkerService"

    private val serviceJob = Job()
    private val scope = CoroutineScope(Dispatchers.IO + serviceJob)

    override fun onStartJob(params: JobParameters?): Boolean {

        // Jobs without extras or a worker class name are declined at once; returning false tells
        // the system no work is pending.
        val extras = params?.extras ?: return false
        val className = extras.getString("worker_class") ?: return false
        val isPeriodic = extras.getBoolean("periodic", false)
        val jobTag = extras.getString("job_tag", "")


        scope.launch {
            try {
                val clazz = Class.forName(className)

                // The worker is built through its single-argument constructor taking a Context
                val ctor = clazz.constructors.firstOrNull {
                    it.parameterTypes.size == 1 &&
                            it.parameterTypes[0].isAssignableFrom(Context::class.java)
                } ?: throw NoSuchMethodException("No Context constructor for $className")

                // A class that is not a Worker fails this cast, and the exception is caught below
                // like any other.
                val worker = ctor.newInstance(applicationContext) as Worker

                when (worker.doWork()) {
                    is Worker.Result.Success -> {
                    }

                    is Worker.Result.Failure -> {
                    }
                }

            } catch (e: Exception) {
            } finally {
                // Runs on success, failure and exceptions alike; false asks the system not to
                // retry this run.
                jobFinished(params, false)
            }
        }

        return true
    }

    override fun onStopJob(params: JobParameters?): Boolean {
        // Cancels every worker running in this service, not only the stopped job; true asks for
        // rescheduling.
        serviceJob.cancel()
        return true
    }

    override fun onNetworkChanged(params: JobParameters) {}

    override fun onDestroy() {
        super.onDestroy()
        serviceJob.cancel()
    }
}
