package com.cyleren;

/**
 * A task that the measurement scheduler queues with a priority (QueuedItem's task), written from
 * that caller, which calls no member of it.
 */
public interface SchedulableTask {
}
