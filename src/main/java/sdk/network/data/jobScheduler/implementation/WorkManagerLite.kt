/*
 * Runs worker classes through the platform JobScheduler, with WorkerService as the service that
 * executes them. Both enqueue paths write the worker's class name, a periodic flag and the tag
 * into job extras, and WorkerService reads those extras back. Each job id comes from the tag, the
 * kind of job and the class name, so enqueuing the same combination again replaces the scheduled
 * job instead of adding a second one. Periodic jobs survive a reboot only when canReceiveBoot
 * holds, and one-time jobs never do.
 */
package sdk.network.data.jobScheduler.implementation

import android.Manifest
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.PersistableBundle

import androidx.annotation.Keep

import sdk.network.platform.receivers.BootCompletedReceiver

@Keep
object WorkManagerLite {
    private val TAG = "WorkManagerLite"

    private fun hasBootPermission(context: Context): Boolean {
        return context.packageManager.checkPermission(
            Manifest.permission.RECEIVE_BOOT_COMPLETED,
            context.packageName
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Accepts both an explicitly enabled receiver and one left in its manifest default state; any
     * other state counts as off.
     */
    private fun isBootReceiverEnabled(context: Context): Boolean {
        val component = ComponentName(context, BootCompletedReceiver::class.java)

        val state = context.packageManager.getComponentEnabledSetting(component)
        return state == PackageManager.COMPONENT_ENABLED_STATE_ENABLED ||
                state == PackageManager.COMPONENT_ENABLED_STATE_DEFAULT
    }

    /**
     * Reads the FLAG_EXTERNAL_STORAGE bit, because apps installed on external storage are not
     * started by the boot broadcast.
     */
    private fun isInstalledOnInternalStorage(context: Context): Boolean {
        val info = context.packageManager.getApplicationInfo(context.packageName, 0)
        return info.flags and ApplicationInfo.FLAG_EXTERNAL_STORAGE == 0
    }

    /**
     * All three checks must pass, and they are evaluated in order, stopping at the first false.
     */
    fun canReceiveBoot(context: Context): Boolean {
        return hasBootPermission(context) &&
                isBootReceiverEnabled(context) &&
                isInstalledOnInternalStorage(context)
    }

    fun enqueue(request: PeriodicWorkRequest, context: Context) {

        // Persisting a job without the boot permission makes schedule throw, so the persisted flag
        // follows this check.
        val persisted = canReceiveBoot(context)

        val tag = request.tag.toString()

        val componentName = ComponentName(context, WorkerService::class.java)
        val jobScheduler = context.getSystemService(JobScheduler::class.java)

        val extras = PersistableBundle().apply {
            putString("worker_class", request.workerClass.name)
            putBoolean("periodic", true)
            putString("job_tag", tag)
        }

        // The id is the String hashCode of tag, kind and class name: tag "sync" with class a.B
        // hashes the string "sync_periodic_a.B".
        val jobInfo = JobInfo.Builder(
            "${tag}_periodic_${request.workerClass.name}".hashCode(),
            componentName
        )
            .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
            .setPersisted(persisted)
            .setPeriodic(request.repeatIntervalMillis, request.flexMillis)
            .setRequiresBatteryNotLow(true)
            .setRequiresStorageNotLow(true)
            .setExtras(extras)
            .build()

        // getSystemService can return null, and in that case nothing is scheduled and no error is
        // reported.
        jobScheduler?.schedule(jobInfo)
    }

    fun enqueueOneTime(request: OneTimeWorkRequest, context: Context) {

        val tag = request.tag.toString()
        val componentName = ComponentName(context, WorkerService::class.java)
        val jobScheduler = context.getSystemService(JobScheduler::class.java)

        val extras = PersistableBundle().apply {
            putString("worker_class", request.workerClass.name)
            putBoolean("periodic", false)
            putString("job_tag", tag)
        }

        val jobBuilder = JobInfo.Builder(
            "${tag}_oneTime_${request.workerClass.name}".hashCode(),
            componentName
        )

        // A delay of 5000 keeps the job from starting before 5000 ms and forces it to run by 6000
        // ms, even if its constraints are unmet. With no delay, only the constraints gate the job.
        if (request.delayMillis > 0) {
            jobBuilder.setMinimumLatency(request.delayMillis)
            jobBuilder.setOverrideDeadline(request.delayMillis + 1000)
        }

        val jobInfo = jobBuilder
            .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
            .setPersisted(false)
            .setRequiresBatteryNotLow(true)
            .setRequiresStorageNotLow(true)
            .setExtras(extras)
            .build()

        jobScheduler?.schedule(jobInfo)
    }

    fun stopAll(context: Context) {
        // JobScheduler.cancelAll removes every job of the app, including jobs that this object did
        // not schedule.
        val js = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
        js.cancelAll()
    }
}
