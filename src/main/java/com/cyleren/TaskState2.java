/*
 * Five states a task can report: ready, started, stopped, finished or error.
 */
package com.cyleren;

public enum TaskState2 {
    READY,
    STARTED,
    STOPPED,
    FINISHED,
    ERROR
}
