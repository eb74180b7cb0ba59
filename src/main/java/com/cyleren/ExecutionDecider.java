/*
 * Chooses a TaskAction for a play event while holding one lock. decide runs gates in a fixed
 * order: eligibility, blocklist, the trigger field, consent, frequency cap, run count, data limit,
 * a settings flag, and event-based gating. The first gate that fails yields DO_NOTHING, or
 * DO_NOT_HAVE_CONSENT when consent is missing. A passing event is routed by whether it is forced,
 * expired or fresh, and its action comes from decideForced, a trigger-and-delay check, or a
 * schedule-or-skip choice. The chosen action goes through resultHandler, whose return value is
 * what callers get.
 */
package com.cyleren;

import java.util.List;
import java.util.Objects;

public final class ExecutionDecider {

    /**
     * Serialises decide, so one instance evaluates one event at a time, including the
     * resultHandler call.
     */
    public final Object lock = new Object();
    public final com.google.android.exoplayer2.util.v scheduler;
    public final com.google.android.exoplayer2.util.g clock;
    public final androidx.datastore.preferences.core.a settings;
    public final com.tordato.countryradios.screens.search.SearchCallbacks eligibility;
    public final MultiTaskHandler statusResolver;
    public final androidx.compose.runtime.internal.b resultHandler;
    public final com.garlano.mytunerlib.core.EventLink networkMonitor;
    public final com.tordato.countryradios.screens.home.recents.RecentStationsCallback adTracker;
    public final com.ironsource.adqualitysdk.sdk.i.nb frequencyCap;
    public final androidx.compose.runtime.internal.b trigger;
    public final EventLog blocklist;
    public final com.tordato.countryradios.screens.home.recents.RecentStationsCallback consentManager;

    public ExecutionDecider(com.google.android.exoplayer2.util.v scheduler, androidx.compose.runtime.internal.b trigger, EventLog eventLog, com.google.android.exoplayer2.util.g clock, com.ironsource.adqualitysdk.sdk.i.nb frequencyCap, com.tordato.countryradios.screens.home.recents.RecentStationsCallback consentManager, MultiTaskHandler multiTaskHandler, androidx.datastore.preferences.core.a settings, com.tordato.countryradios.screens.search.SearchCallbacks searchCallbacks, androidx.compose.runtime.internal.b resultHandler, com.tordato.countryradios.screens.home.recents.RecentStationsCallback adTracker, com.garlano.mytunerlib.core.EventLink eventLink) {
        this.scheduler = scheduler;
        this.trigger = trigger;
        this.blocklist = eventLog;
        this.clock = clock;
        this.frequencyCap = frequencyCap;
        this.consentManager = consentManager;
        this.statusResolver = multiTaskHandler;
        this.settings = settings;
        this.eligibility = searchCallbacks;
        this.resultHandler = resultHandler;
        this.adTracker = adTracker;
        this.networkMonitor = eventLink;
    }

    /**
     * Fresh means both windows are under 30000: shortWindow 10000 with longWindow 20000 is fresh,
     * while a longWindow of exactly 30000 is not.
     */
    public static boolean isFresh(PlayEvent playEvent) {
        JobSchedule jobSchedule = playEvent.schedule;
        return jobSchedule.shortWindow < 30000L && jobSchedule.longWindow < 30000L;
    }

    public final TaskAction decide(PlayEvent playEvent, boolean forced, TriggerKind triggerKind) {
        TaskAction result;
        synchronized (this.lock) {
            TaskAction taskAction;
            // Read once before any gate and reused by the event-based, forced and expiry branches,
            // so they all see the same value.
            boolean isExpired = this.statusResolver.getWindowStore(playEvent.schedule).H(playEvent.schedule);
            // Gate order decides the reported reason: an event that is both blocklisted and
            // lacking consent returns DO_NOTHING, not DO_NOT_HAVE_CONSENT.
            if (!this.eligibility.hasSupportedMediaTypes(playEvent)) {
                playEvent.logDecision();
                taskAction = TaskAction.DO_NOTHING;
            } else if (this.blocklist.hasEntryAt(playEvent.eventTime)) {
                playEvent.logDecision();
                taskAction = TaskAction.DO_NOTHING;
            } else if (this.trigger.M(playEvent)) {
                playEvent.logDecision();
                taskAction = TaskAction.DO_NOTHING;
            } else {
                boolean hasConsent = true;
                // Consent is consulted only when the schedule sets requiresConsent; otherwise
                // hasConsent stays true.
                if (playEvent.schedule.requiresConsent) {
                    if (!this.consentManager.hasConsent()) {
                        hasConsent = false;
                    }
                }
                if (!hasConsent) {
                    playEvent.logDecision();
                    taskAction = TaskAction.DO_NOT_HAVE_CONSENT;
                } else if (this.frequencyCap.x(playEvent.eventTime, playEvent.extra)) {
                    playEvent.logDecision();
                    taskAction = TaskAction.DO_NOTHING;
                } else {
                    androidx.compose.runtime.tooling.b windowStore = this.statusResolver.getWindowStore(playEvent.schedule);
                    JobSchedule schedule = playEvent.schedule;
                    windowStore.getClass();
                    // A run is still allowed while runCount is below maxRunCount. With maxRunCount
                    // 3, runCount 2 passes and runCount 3 yields DO_NOTHING. With 0 and a recorded
                    // lastRunTime, the test 0 < 0 fails and the event is blocked.
                    int maxRunCount = schedule.maxRunCount;
                    // -1 means unlimited; 0 with no previous run also allows a run
                    boolean maxCountReached = !(maxRunCount == -1 || (maxRunCount == 0 && schedule.lastRunTime == -1L) || schedule.runCount < maxRunCount);
                    if (maxCountReached) {
                        playEvent.logDecision();
                        taskAction = TaskAction.DO_NOTHING;
                    } else if (exceedsDataLimit(playEvent)) {
                        playEvent.logDecision();
                        taskAction = TaskAction.DO_NOTHING;
                    } else {
                        // The flag read from settings only blocks replayable events;
                        // non-replayable events ignore it.
                        boolean suspended = this.settings.a.get();
                        playEvent.logDecision();
                        if (playEvent.replayable && suspended) {
                            playEvent.logDecision();
                            taskAction = TaskAction.DO_NOTHING;
                        } else if (playEvent.schedule.type != ScheduleType.EVENT_BASED || (isExpired && triggerKind.supportsEventBased())) {
                            if (forced) {
                                playEvent.logDecision();
                                taskAction = decideForced(playEvent, isExpired, triggerKind);
                            } else if (isExpired || isFresh(playEvent)) {
                                com.google.android.exoplayer2.util.v triggerFilter = this.scheduler;
                                List triggers = playEvent.triggers;
                                triggerFilter.getClass();
                                // A false result from the scheduler's static check on the event
                                // and its triggers parks the event as WAITING_FOR_TRIGGERS.
                                if (!com.google.android.exoplayer2.util.v.u(playEvent, triggers)) {
                                    playEvent.logDecision();
                                    taskAction = TaskAction.WAITING_FOR_TRIGGERS;
                                } else {
                                    com.google.android.exoplayer2.util.v triggerFilter2 = this.scheduler;
                                    List triggers2 = playEvent.triggers;
                                    triggerFilter2.getClass();
                                    // When the check holds and isExpired is set, the delay is
                                    // bypassed. Otherwise hasNoDelay picks EXECUTE_IMMEDIATELY,
                                    // and anything left becomes EXECUTE_LATER.
                                    if ((!com.google.android.exoplayer2.util.v.u(playEvent, triggers2) || !isExpired) ? false : true) {
                                        playEvent.logDecision();
                                        taskAction = TaskAction.EXECUTE_IMMEDIATELY_IGNORE_DELAY;
                                    } else if (hasNoDelay(playEvent)) {
                                        playEvent.logDecision();
                                        taskAction = TaskAction.EXECUTE_IMMEDIATELY;
                                    } else {
                                        long delayMs = playEvent.schedule.delayMs;
                                        this.clock.getClass();
                                        System.currentTimeMillis();
                                        playEvent.logDecision();
                                        Objects.toString(playEvent.state);
                                        taskAction = TaskAction.EXECUTE_LATER;
                                    }
                                }
                            } else {
                                playEvent.logDecision();
                                playEvent.logDecision();
                                isFresh(playEvent);
                                // A stale event becomes SCHEDULE when intervalMs is -1 or less, or
                                // when it is not repeating. A repeating event with intervalMs
                                // 60000 gets DO_NOTHING.
                                if (playEvent.schedule.intervalMs <= -1L || !playEvent.repeating) {
                                    playEvent.logDecision();
                                    taskAction = TaskAction.SCHEDULE;
                                } else {
                                    taskAction = TaskAction.DO_NOTHING;
                                }
                            }
                        } else {
                            playEvent.logDecision();
                            taskAction = TaskAction.DO_NOTHING;
                        }
                    }
                }
            }
            // decide returns this call's result rather than taskAction itself, and the call is
            // made still inside the lock.
            result = this.resultHandler.i(playEvent, taskAction);
        }
        return result;
    }

    /**
     * Uses shortWindow while runCount is 0 and longWindow afterwards. A non-zero window means a
     * delay unless the event is already WAITING_FOR_TRIGGERS; for example, runCount 2 with
     * longWindow 5000 in another state returns false. A zero window, or a waiting event, returns
     * the trigger check's result.
     */
    public final boolean hasNoDelay(PlayEvent playEvent) {
        if ((playEvent.schedule.runCount == 0 ? playEvent.schedule.shortWindow : playEvent.schedule.longWindow) != 0L && playEvent.state != TaskState.WAITING_FOR_TRIGGERS) {
            return false;
        }
        List triggers = playEvent.triggers;
        this.scheduler.getClass();
        return com.google.android.exoplayer2.util.v.u(playEvent, triggers);
    }

    // On a connected network, checks the shared data limit first and then the event's own usage limit
    public final boolean exceedsDataLimit(PlayEvent playEvent) {
        // Limits apply only on a CONNECTED status when the schedule does not need location; every
        // other case returns false.
        if (this.networkMonitor.getConnectionStatus(0, 0) == ConnectionState.CONNECTED && !playEvent.schedule.needsLocation) {
            com.tordato.countryradios.screens.home.recents.RecentStationsCallback recentStationsCallback = this.adTracker;
            recentStationsCallback.getClass();
            // skipCache events bypass the shared limit and go straight to their own per-event
            // limit.
            if (!playEvent.skipCache) {
                com.ironsource.adqualitysdk.sdk.i.ob usageCalculator = (com.ironsource.adqualitysdk.sdk.i.ob) recentStationsCallback.usageTracker;
                CacheConfig cacheConfig = ((JobStore) ((ResourceHolder) usageCalculator.c_3).payload).config.dataLimitConfig;
                long limit = cacheConfig.dataLimit;
                // A shared limit or period of 0 or less disables the shared check; the positive
                // guard also keeps limit a valid divisor.
                if (limit > 0L) {
                    long period = cacheConfig.period;
                    if (period > 0L) {
                        long used = com.ironsource.adqualitysdk.sdk.i.ob.E(usageCalculator, null, period, cacheConfig.periodType, null, 9);
                        long usedPercent = 100 * used / limit;
                        // Reaching the limit counts as exceeded: with limit 500, used 500 returns
                        // true. Used 499 falls through to the per-event check rather than
                        // returning false.
                        if (used >= limit) {
                            return true;
                        }
                    }
                }
            }
            AdNetworkAdapter usage = playEvent.usage;
            // The per-event cap follows the same rules and is disabled by a non-positive dataLimit
            // or period; its comparison is returned directly.
            if (usage.dataLimit <= 0L) {
                return false;
            }
            long period = usage.period;
            if (period <= 0L) {
                return false;
            }
            long used = com.ironsource.adqualitysdk.sdk.i.ob.E((com.ironsource.adqualitysdk.sdk.i.ob) recentStationsCallback.usageTracker, null, period, usage.periodType, playEvent, 17);
            long limit = usage.dataLimit;
            long usedPercent = 100 * used / limit;
            return used >= limit;
        }
        return false;
    }

    /**
     * Repeats the event-based gate so the rule also holds when this is called directly. After it,
     * the trigger check, isExpired and hasNoDelay choose among WAITING_FOR_TRIGGERS,
     * EXECUTE_IMMEDIATELY_IGNORE_DELAY, EXECUTE_IMMEDIATELY and EXECUTE_LATER. Unlike the unforced
     * path, it never returns SCHEDULE and does not require freshness.
     */
    public final TaskAction decideForced(PlayEvent playEvent, boolean isExpired, TriggerKind triggerKind) {
        List triggers = playEvent.triggers;
        JobSchedule schedule = playEvent.schedule;
        if (schedule.type == ScheduleType.EVENT_BASED && (!isExpired || !triggerKind.supportsEventBased())) {
            playEvent.logDecision();
            return TaskAction.DO_NOTHING;
        }
        com.google.android.exoplayer2.util.v triggerFilter = this.scheduler;
        triggerFilter.getClass();
        if (!com.google.android.exoplayer2.util.v.u(playEvent, triggers)) {
            playEvent.logDecision();
            return TaskAction.WAITING_FOR_TRIGGERS;
        }
        triggerFilter.getClass();
        if (com.google.android.exoplayer2.util.v.u(playEvent, triggers) && isExpired) {
            playEvent.logDecision();
            return TaskAction.EXECUTE_IMMEDIATELY_IGNORE_DELAY;
        }
        boolean noDelay = hasNoDelay(playEvent);
        com.google.android.exoplayer2.util.g clock = this.clock;
        if (noDelay) {
            playEvent.logDecision();
            playEvent.logDecision();
            long delayMs = schedule.delayMs;
            clock.getClass();
            System.currentTimeMillis();
            return TaskAction.EXECUTE_IMMEDIATELY;
        }
        playEvent.logDecision();
        playEvent.logDecision();
        long delayMs = schedule.delayMs;
        clock.getClass();
        System.currentTimeMillis();
        playEvent.logDecision();
        Objects.toString(playEvent.state);
        return TaskAction.EXECUTE_LATER;
    }
}
