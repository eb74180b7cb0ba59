/*
 * Handles the standard boot-completed action and the two quick-boot actions with the same steps.
 * When the config is enabled, it schedules TickJobService as job 100 to run no sooner than ten
 * seconds later, not kept across reboots. In each boot case it then makes sure the container holds
 * a player, creating a DefaultPlayer when none exists, and calls j0 on it. Any other action is
 * ignored.
 */
package com.cyleren.sdk.data.receiver

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import com.cyleren.BaseReceiver
import com.cyleren.DefaultPlayer
import com.cyleren.SdkHolder
import com.cyleren.sdk.data.task.TickJobService

class PowerOnReceiver : BaseReceiver {
    constructor() : super()
    constructor(serviceLocator: SdkHolder) : super(serviceLocator)

    override fun handleIntent(context: Context, intent: Intent) {
        intent.action
        when (intent.action) {
            Intent.ACTION_BOOT_COMPLETED -> {
                if (appContainer.getConfig().isEnabled()) {
                    val jobScheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
                    val componentName = ComponentName(context, TickJobService::class.java)
                    // Job id 100 is fixed, so scheduling again replaces any pending job from this
                    // app that has the same id.
                    val builder = JobInfo.Builder(100, componentName)
                    builder.setMinimumLatency(10000L)
                    builder.setPersisted(false)
                    if (jobScheduler.schedule(builder.build()) == JobScheduler.RESULT_FAILURE) {
                        SdkHolder.appContainer.getJobLogger()
                    }
                }
                // The player is stored back on the container, so later boots reuse it instead of
                // building a new one.
                val player = appContainer.playerBase ?: DefaultPlayer(1)
                appContainer.playerBase =  player
                player.j0()
            }
            "android.intent.action.QUICKBOOT_POWERON", "com.htc.intent.action.QUICKBOOT_POWERON" -> {
                if (appContainer.getConfig().isEnabled()) {
                    val jobScheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
                    val componentName = ComponentName(context, TickJobService::class.java)
                    val builder = JobInfo.Builder(100, componentName)
                    builder.setMinimumLatency(10000L)
                    builder.setPersisted(false)
                    if (jobScheduler.schedule(builder.build()) == JobScheduler.RESULT_FAILURE) {
                        SdkHolder.appContainer.getJobLogger()
                    }
                }
                val player = appContainer.playerBase ?: DefaultPlayer(1)
                appContainer.playerBase =  player
                player.j0()
            }
            else -> {
                intent.action
            }
        }
    }
}
