/*
 * Snapshot of the wrapper's running flag and pending session-timeout job.
 */
package com.tordato.bradania.wrapper

import kotlinx.coroutines.Job

data class WrapperState(val isSdkRunning: Boolean, val stopSessionJob: Job?)
