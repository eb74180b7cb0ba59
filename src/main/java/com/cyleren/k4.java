package com.cyleren;

/**
 * The dispatcher's SCHEDULE_TASK command: the task's id, type and job name, its schedule and the name that overrides the task's.
 * The command's own body is not in this source: it keeps what the dispatcher builds it with.
 */
public class k4 implements ei {
    public final d3 sdk;
    public final long taskId;
    public final String scheduleTaskType;
    public final String jobName;
    public final u6 schedule;
    public final String nameOverride;

    public k4(d3 sdk, long taskId, String scheduleTaskType, String jobName, u6 schedule, String nameOverride) {
        this.sdk = sdk;
        this.taskId = taskId;
        this.scheduleTaskType = scheduleTaskType;
        this.jobName = jobName;
        this.schedule = schedule;
        this.nameOverride = nameOverride;
    }

    @Override
    public void run() {
    }
}
