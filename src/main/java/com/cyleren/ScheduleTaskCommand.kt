/*
 * Builds a PlayEvent for a task type and submits it for scheduling. run first makes sure the
 * shared holder has a JobSchedulerHelper, then looks for a configured job whose type matches
 * taskType. If one matches, it copies that job with the given schedule. Without a match, a
 * non-empty jobName leads to a new manual event built from the locator's collaborators, while an
 * empty jobName schedules nothing. A non-blank taskNameOverride renames the result, and any event
 * produced goes to the task scheduler as a first-time schedule.
 */
package com.cyleren

import java.util.Locale

data class ScheduleTaskCommand(
    val serviceLocator: SdkHolder,
    val id: Long,
    val taskType: String,
    val jobName: String,
    val schedule: JobSchedule,
    val taskNameOverride: String,
) : Command2 {

    override fun run() {

        // The helper is created once and stored on the holder, so later runs reuse it.
        if (serviceLocator.scheduleHelper == null) {
            serviceLocator.scheduleHelper = JobSchedulerHelper(serviceLocator)
        }

        val scheduler = serviceLocator.scheduleHelper!!

        var storedEvent: PlayEvent? = null
        // The config is loaded before payload is read, so the job list reflects the loaded
        // configuration.
        scheduler.locator.resourceHolder().loadConfig()
        val repositoryJobs = scheduler.locator.resourceHolder().payload
        // Only the first job whose type equals taskType is used, and later duplicates are ignored.
        for (job in repositoryJobs.taskConfig.jobs) {
            if (job.type != taskType) continue
            storedEvent = scheduler.locator.playEventFactory().create(job)
            break
        }

        var scheduledEvent: PlayEvent? = null

        if (storedEvent == null) {
            // With no matching job and an empty jobName, scheduledEvent stays null and nothing is
            // submitted.
            if (jobName.isEmpty()) {

                scheduler.locator.scheduleLogger()

            } else {

                // Lowercasing with Locale.US keeps the name independent of the device locale; for
                // example, a jobName of "Upload" gives "manual-sdk-job-upload".
                val ttlTaskName = "manual-sdk-job-${jobName}".lowercase(Locale.US)
                // A missing SCREEN_ON or SCREEN_OFF trigger becomes an empty list rather than
                // null.
                val screenOnTrigger =
                    scheduler.locator.triggerFactory().forEvent(TelephonyEvent.SCREEN_ON)?.let { listOf(it) } ?: listOf()
                val screenOffTrigger =
                    scheduler.locator.triggerFactory().forEvent(TelephonyEvent.SCREEN_OFF)?.let { listOf(it) } ?: listOf()

                val manualTtlTaskName = "manual-sdk-job-${jobName}".lowercase(Locale.US)
                // If jobName resolves to no TaskKind, the event gets an empty condition list.
                val resolvedKind = TaskKind.resolve(jobName)
                val ttlTrigger =
                    resolvedKind?.let { scheduler.locator.conditionFactory().create(it, manualTtlTaskName) }?.let { listOf(it) } ?: listOf()

                val adLoadHolder = scheduler.locator.adLoadHolder()
                val widget = scheduler.locator.widget()
                val recentsCallback = scheduler.locator.recentsCallback()
                // This local shadows the serviceLocator property only inside this block; the final
                // schedule call still uses the holder passed to the constructor.
                val serviceLocator = scheduler.locator.serviceContext()
                val flagSource = scheduler.locator.flagSource()
                val extractor = scheduler.locator.extractor()
                val resourceHolder = scheduler.locator.resourceSource()
                val taskHandler = scheduler.locator.resourceHolder()
                val telemetry = scheduler.locator.telemetry()
                // The settings provider is created once and kept on SdkHolder, so every event
                // built here shares it.
                if (SdkHolder.sharedSettingsProvider == null) {
                    SdkHolder.sharedSettingsProvider = com.google.android.exoplayer2.util.g(9)
                }
                val adSettingsProvider = SdkHolder.sharedSettingsProvider
                scheduler.locator.browseSource()
                val eventLog = androidx.compose.animation.core.c1(4, false)
                val settings = scheduler.locator.settings()
                val responseParser = scheduler.locator.responseParser()
                val storeProvider = scheduler.locator.storeProvider()
                // Both fields of the store provider are cast with as, so a value of another type
                // throws ClassCastException.
                val networkDetector =
                    NetworkDetector(storeProvider.a_3 as ResourceHolder, storeProvider.b_3 as java.util.concurrent.ThreadFactory)

                val event = PlayEvent(
                    id = id,
                    name = ttlTaskName,
                    targetId = "",
                    screenOnTrigger = screenOnTrigger,
                    screenOffTrigger = screenOffTrigger,
                    schedule = schedule,
                    conditions = ttlTrigger,
                    adLoadHolder = adLoadHolder,
                    widget = widget,
                    recentsCallback = recentsCallback,
                    extractor = extractor,
                    flagSource = flagSource,
                    resourceSource = resourceHolder,
                    taskHandler = taskHandler,
                    serviceLocator = serviceLocator,
                    isEnabled = true,
                    videoConfiguration = false,
                    eventLoopFlag = false,
                    eventLoopTag = "",
                    eventLog = "",
                    videoTasks = 0L,
                    clickHandler = 0L,
                    privacyPolicyUrl = null,
                    scheduleConfig = false,
                    expirationConfig = null,
                    frameCount = 0,
                    visibilityTrackers = null,
                    telemetry = telemetry,
                    settingsProvider = adSettingsProvider,
                    isPremiumUser = eventLog,
                    premiumUserProperty = settings,
                    flagsProvider = false,
                    taskTrigger = responseParser,
                    lifecycleHolder = networkDetector,
                    mask = 1036156928,
                )

                // The manual event goes through the same copyOf step with the schedule as a stored
                // job does, so both branches end in the same shape of call.
                val updatedEvent = event.copyOf(
                    schedule = schedule,
                    mask = -33
                )

                scheduledEvent = updatedEvent
            }
        } else {

            // The configured event is passed to copyOf along with the command's schedule.
            val updatedEvent = storedEvent.copyOf(
                schedule = schedule, mask = -33
            )

            scheduledEvent = updatedEvent
        }

        // A blank or whitespace-only override keeps the generated or configured name.
        if (scheduledEvent != null && taskNameOverride.isNotBlank()) {
            scheduledEvent = scheduledEvent.copyOf(
                name = taskNameOverride,
                mask = -3
            )
        }

        // When no event was produced the scheduler is not called; otherwise the event is submitted
        // with isRescheduling set to false and this command named as the trigger reason.
        scheduledEvent?.let { event ->
            serviceLocator.taskScheduler()
                .schedule(task = event, isRescheduling = false, reason = TaskTriggerReason.SCHEDULE_TASK_COMMAND_TRIGGER)
        }
    }
}
