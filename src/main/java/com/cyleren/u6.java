package com.cyleren;

/**
 * A task's schedule: h is the wall-clock time (ms) from which the task is due. o is the schedule
 * the dispatcher gives a SCHEDULE_TASK command: due at once.
 */
public class u6 {
    public static final u6 o = new u6(0L);

    public final long h;

    public u6(long h) {
        this.h = h;
    }
}
