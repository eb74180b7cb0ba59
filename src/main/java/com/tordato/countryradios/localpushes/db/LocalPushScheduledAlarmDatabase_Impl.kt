/*
 * Implements the database for Room. Its open delegate creates, drops and validates the
 * scheduled_alarms table, and the DAO is built once on first request. Room calls createAllTables
 * on a fresh file and onOpen after each open. onValidateSchema compares the table on disk with the
 * expected columns, and a mismatch fails the open with both descriptions. No automatic migrations
 * or type converters are registered.
 */
package com.tordato.countryradios.localpushes.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.reflect.KClass

internal class LocalPushScheduledAlarmDatabase_Impl : LocalPushScheduledAlarmDatabase() {
  /**
   * Lazy, so the DAO is built only when scheduledAlarmDao is first called and is then reused;
   * lazy's default mode is synchronized, so concurrent callers get the same instance.
   */
  private val _localPushScheduledAlarmDao: Lazy<ScheduledAlarmDao> = lazy {
    ScheduledAlarmDaoImpl(this)
  }

  override fun createOpenDelegate(): RoomOpenDelegate {
    // The version 1 matches the @Database version; the first hash is the one written into
    // room_master_table on creation.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1,
        "2e78371cb5f63f2c2004c70f48eb0afb", "d1b1b64dcbe71256bce0df16f6f922e2") {
      override fun createAllTables(connection: SQLiteConnection) {
        // category_key is the primary key, so at most one row exists per category; the three
        // integer columns are NOT NULL.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `scheduled_alarms` (`category_key` TEXT NOT NULL, `days_after_first_open` INTEGER NOT NULL, `offset_minutes` INTEGER NOT NULL, `request_code` INTEGER NOT NULL, PRIMARY KEY(`category_key`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2e78371cb5f63f2c2004c70f48eb0afb')")
      }

      override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `scheduled_alarms`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        // Starts change tracking for scheduled_alarms on this connection, so the tracker sees
        // later writes.
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      public override fun onValidateSchema(connection: SQLiteConnection):
          RoomOpenDelegate.ValidationResult {
        val _columnsScheduledAlarms: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // In TableInfo.Column the boolean means NOT NULL and the number is the column's position
        // in the primary key: 1 for category_key, and 0 for the others, which are not part of it.
        _columnsScheduledAlarms.put("category_key", TableInfo.Column("category_key", "TEXT", true,
            1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsScheduledAlarms.put("days_after_first_open", TableInfo.Column("days_after_first_open",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsScheduledAlarms.put("offset_minutes", TableInfo.Column("offset_minutes", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsScheduledAlarms.put("request_code", TableInfo.Column("request_code", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysScheduledAlarms: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesScheduledAlarms: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoScheduledAlarms: TableInfo = TableInfo("scheduled_alarms",
            _columnsScheduledAlarms, _foreignKeysScheduledAlarms, _indicesScheduledAlarms)
        // Reads the live table's columns, foreign keys and indices. If the table is missing, or
        // any column differs in type, nullability or key position, the equality check below fails.
        val _existingScheduledAlarms: TableInfo = read(connection, "scheduled_alarms")
        if (!_infoScheduledAlarms.equals(_existingScheduledAlarms)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |scheduled_alarms(com.tordato.countryradios.localpushes.db.ScheduledAlarmEntity).
              | Expected:
              |""".trimMargin() + _infoScheduledAlarms + """
              |
              | Found:
              |""".trimMargin() + _existingScheduledAlarms)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // scheduled_alarms is the only tracked table, with no shadow tables or views.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "scheduled_alarms")
  }

  public override fun clearAllTables() {
    // false because this schema declares no foreign keys, so Room need not defer foreign-key
    // checks while clearing.
    super.performClear(false, "scheduled_alarms")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(ScheduledAlarmDao::class, ScheduledAlarmDaoImpl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override fun scheduledAlarmDao(): ScheduledAlarmDao = _localPushScheduledAlarmDao.value
}
