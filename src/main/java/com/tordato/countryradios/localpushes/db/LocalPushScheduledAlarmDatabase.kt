/*
 * Provides one process-wide Room database for the scheduled_alarms entity, built lazily on the
 * first getInstance call and reused after that. Its DAO is reached through scheduledAlarmDao.
 */
package com.tordato.countryradios.localpushes.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(
  entities = [LocalPushScheduledAlarmEntity::class],
  version = 1,
  exportSchema = false
)
abstract class LocalPushScheduledAlarmDatabase : RoomDatabase() {

  abstract fun scheduledAlarmDao(): ScheduledAlarmDao

  companion object {
    /**
     * Volatile makes the write to instance visible to other threads, so the unlocked first read in
     * getInstance sees the built database.
     */
    @JvmField @Volatile
    internal var instance: LocalPushScheduledAlarmDatabase? = null

    fun getInstance(context: Context): LocalPushScheduledAlarmDatabase {
      return instance ?: synchronized(this) {
        // Checking again inside the lock stops two threads that both saw null from each building a
        // database.
        instance
          ?: Room.databaseBuilder(
            context.applicationContext,
            LocalPushScheduledAlarmDatabase::class.java,
            "local_push_scheduled_alarm.db"
          ).build().also { instance = it }
      }
    }
  }
}
