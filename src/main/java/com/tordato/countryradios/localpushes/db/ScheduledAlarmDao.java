/*
 * Declares Room queries over the scheduled_alarms table: listing all rows or one category's rows,
 * existence checks, an insert that overwrites a row with the same key, and deletes of one alarm or
 * a whole category.
 */
package com.tordato.countryradios.localpushes.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

/**
 * The stored local push alarms, one row per category, day and offset (see ScheduledAlarmDaoImpl).
 */
@Dao
public interface ScheduledAlarmDao {
    @Query("SELECT * FROM scheduled_alarms")
    List<LocalPushScheduledAlarmEntity> loadAllSync();

    @Query("SELECT * FROM scheduled_alarms WHERE category_key = ?")
    List<LocalPushScheduledAlarmEntity> getAlarmsByCategory(String categoryKey);

    @Query("SELECT EXISTS(SELECT 1 FROM scheduled_alarms WHERE category_key = ?)")
    boolean existsForCategory(String categoryKey);

    /**
     * Matches the full primary key triple, so at most one row can match; EXISTS yields 1 or 0,
     * read as true or false.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM scheduled_alarms WHERE category_key = ? AND days_after_first_open = ? AND offset_minutes = ?)")
    boolean exists(String categoryKey, int daysAfterFirstOpen, int offsetMinutes);

    /**
     * REPLACE means a row with the same category, day and offset is overwritten, so a new request
     * code replaces the old one rather than failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(LocalPushScheduledAlarmEntity alarm);

    @Query("DELETE FROM scheduled_alarms WHERE category_key = ? AND days_after_first_open = ? AND offset_minutes = ?")
    void delete(String categoryKey, int daysAfterFirstOpen, int offsetMinutes);

    @Query("DELETE FROM scheduled_alarms WHERE category_key = ?")
    void deleteByCategory(String categoryKey);
}
