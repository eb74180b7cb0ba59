package com.tordato.countryradios.localpushes.db

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST")
public class ScheduledAlarmDaoImpl(
  __db: RoomDatabase,
) : ScheduledAlarmDao {
  private val __db: RoomDatabase

  private val __converters: ScheduledAlarmInsertAdapter = ScheduledAlarmInsertAdapter()

  init {
    this.__db = __db
  }

  /**
   * Runs as a write inside a transaction and removes a row only when all three values match; if
   * none match, nothing changes and no error is raised.
   */
  public override suspend fun deleteAlarm(
    categoryKey: String,
    daysAfterFirstOpen: Int,
    offsetMinutes: Int,
  ): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM scheduled_alarms WHERE category_key = ? AND days_after_first_open = ? AND offset_minutes = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, categoryKey)
      _argIndex = 2
      _stmt.bindLong(_argIndex, daysAfterFirstOpen.toLong())
      _argIndex = 3
      _stmt.bindLong(_argIndex, offsetMinutes.toLong())
      _stmt.step()
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
