/*
 * Runs the SQL behind ScheduledAlarmDao against the Room database passed in at construction. List
 * reads share readAlarms, which maps each row's four columns into an entity. The non-suspending
 * methods go through blockingOffMain: reads in read-only mode, writes in a transaction, with the
 * caller blocked until the query finishes. deleteAlarm is the only suspending method and calls
 * performSuspending directly. Inserts are handed to the ScheduledAlarmInsertAdapter held in
 * __converters, and the single-alarm exists and delete go through ScheduledAlarmQuery.
 */
package com.tordato.countryradios.localpushes.db

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST")
public class ScheduledAlarmDaoImpl(
  __db: RoomDatabase,
) : ScheduledAlarmDao {
  private val __db: RoomDatabase

  internal val __converters: ScheduledAlarmInsertAdapter = ScheduledAlarmInsertAdapter()

  init {
    this.__db = __db
  }

  // The scheduler and the push job call these from the main thread (this class's generated
  // queries, like deleteAlarm, are suspending): the query runs as Room runs a suspending one, on its own executor, which
  // performBlocking refuses to do from the main thread.
  private fun <R> blockingOffMain(db: RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean, block: (androidx.sqlite.SQLiteConnection) -> R): R =
    kotlinx.coroutines.runBlocking { performSuspending(db, isReadOnly, inTransaction, block) }

  /**
   * Matches a row only when all three key columns are equal; the bind indices 1 to 3 follow the
   * order of the placeholders in _sql.
   */
  public suspend fun deleteAlarm(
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

  /**
   * Rows are read by position 0 to 3 into the entity constructor, so sql must select category_key,
   * days_after_first_open, offset_minutes and request_code in that order. A null categoryKey binds
   * nothing, so sql must then have no placeholder.
   */
  private fun readAlarms(sql: String, categoryKey: String?): List<LocalPushScheduledAlarmEntity> =
    blockingOffMain(__db, true, false) { _connection ->
      _connection.prepare(sql).use { _stmt ->
        if (categoryKey != null) _stmt.bindText(1, categoryKey)
        val _result = mutableListOf<LocalPushScheduledAlarmEntity>()
        while (_stmt.step()) {
          // Integer columns are read as Long and narrowed with toInt.
          _result.add(LocalPushScheduledAlarmEntity(_stmt.getText(0), _stmt.getLong(1).toInt(),
              _stmt.getLong(2).toInt(), _stmt.getLong(3).toInt()))
        }
        // An empty table or a category with no rows gives an empty list.
        _result
      }
    }

  public override fun loadAllSync(): List<LocalPushScheduledAlarmEntity> =
    readAlarms("SELECT `category_key`, `days_after_first_open`, `offset_minutes`, `request_code` FROM scheduled_alarms", null)

  public override fun getAlarmsByCategory(categoryKey: String): List<LocalPushScheduledAlarmEntity> =
    readAlarms("SELECT `category_key`, `days_after_first_open`, `offset_minutes`, `request_code` FROM scheduled_alarms WHERE category_key = ?", categoryKey)

  public override fun existsForCategory(categoryKey: String): Boolean = blockingOffMain(__db, true, false) { _connection ->
    _connection.prepare("SELECT EXISTS(SELECT 1 FROM scheduled_alarms WHERE category_key = ?)").use { _stmt ->
      _stmt.bindText(1, categoryKey)
      // EXISTS yields one row holding 0 or 1; a false step() also reads as false.
      _stmt.step() && _stmt.getLong(0) != 0L
    }
  }

  /**
   * Passing 0 to ScheduledAlarmQuery makes the result usable as Boolean here; the cast throws if
   * it is anything else.
   */
  public override fun exists(categoryKey: String, daysAfterFirstOpen: Int, offsetMinutes: Int): Boolean =
    blockingOffMain(__db, true, false) { ScheduledAlarmQuery(categoryKey, daysAfterFirstOpen, offsetMinutes, 0).invoke(it) as Boolean }

  public override fun insert(alarm: LocalPushScheduledAlarmEntity) {
    // Runs in a write transaction through the adapter rather than a statement built here.
    blockingOffMain(__db, false, true) { _connection -> __converters.insert(_connection, alarm) }
  }

  public override fun delete(categoryKey: String, daysAfterFirstOpen: Int, offsetMinutes: Int) {
    // Same ScheduledAlarmQuery as exists, with 1 instead of 0, run in a write transaction; its
    // result is discarded.
    blockingOffMain(__db, false, true) { ScheduledAlarmQuery(categoryKey, daysAfterFirstOpen, offsetMinutes, 1).invoke(it) }
  }

  public override fun deleteByCategory(categoryKey: String) {
    blockingOffMain(__db, false, true) { _connection ->
      _connection.prepare("DELETE FROM scheduled_alarms WHERE category_key = ?").use { _stmt ->
        _stmt.bindText(1, categoryKey)
        // One step runs the DELETE; a category with no rows leaves the table unchanged.
        _stmt.step()
      }
    }
  }

  public companion object {
    /**
     * Returns no converter classes for this DAO.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
