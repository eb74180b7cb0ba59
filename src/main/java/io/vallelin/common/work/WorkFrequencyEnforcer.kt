/*
 * Throttles work by saving its last run time in shared preferences under a key derived from the
 * tag; shouldRun passes that saved time, the frequency and its unit to isOverMaxTime.
 */
package io.vallelin.common.work

import android.content.SharedPreferences

import io.vallelin.common.utils.isOverMaxTime

import java.util.concurrent.TimeUnit

class WorkFrequencyEnforcer(
    val workTag: String,
    val sharedPreferences: SharedPreferences,
    val maxFrequency: Long,
    val timeUnitType: TimeUnit
) {

  val sharedPrefsWorkKey: String = "init_$workTag"

  fun saveTimeOfRun(useCommit: Boolean = false,
                    time: Long = System.currentTimeMillis()) {

    val edit = sharedPreferences //
        .edit() //
        .putLong(sharedPrefsWorkKey, time)

    if (useCommit) {
      edit.commit()
      return
    }
    edit.apply()
  }

  /**
   * Answers if it is time to run.
   */
  fun shouldRun(): Boolean {
    return isOverMaxTime(lastRun(), maxFrequency, timeUnitType)
  }

  /**
   * Yields 0 when no run time has ever been saved for this key.
   */
  fun lastRun() = sharedPreferences.getLong(sharedPrefsWorkKey, 0L)

}
