@file:JvmName("WorkUtils")

package io.vallelin.locs.xdk.utils

import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager

/**
 * The work helpers that XWorkSchedule and BaseWorker name (held by no source file, written
 * from their callers): a work's type travels in its input data; the periodic work of a type is
 * unique work under a name of its own; the SDK's work carries the tag that JobCancellationHelper
 * cancels by, except deactivation work, which must survive that cancellation (a guess from the
 * name).
 */
const val KEY_WORK_TYPE = "workType"
const val X_WORK_INFO_TAG = "xworkInfoTag"

fun String.asPeriodicWorkType(): String = "PERIODIC_$this"

fun String.inputData(): Data = Data.Builder().putString(KEY_WORK_TYPE, this).build()

fun Data.workType(): String? = getString(KEY_WORK_TYPE)

fun PeriodicWorkRequest.Builder.addTagIfNotDeactivate(workType: String): PeriodicWorkRequest.Builder =
    if (workType.contains("DEACTIVATE", ignoreCase = true)) this else addTag(X_WORK_INFO_TAG)

@Suppress("DEPRECATION")
fun String.uniquePeriodicWorkDoesNotExist(): Boolean =
    WorkManager.getInstance().getWorkInfosForUniqueWork(this).get().none { !it.state.isFinished }

fun provideResultFailure(): ListenableWorker.Result = ListenableWorker.Result.failure()
