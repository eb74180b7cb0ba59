/*
 * Pairs a schedulable task with an integer priority in final fields.
 */
package com.cyleren;

public final class QueuedItem {
    public final SchedulableTask task;
    public final int priority;

    public QueuedItem(SchedulableTask task, int priority) {
        this.task = task;
        this.priority = priority;
    }
}
