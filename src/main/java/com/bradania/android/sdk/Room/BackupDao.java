/*
 * Room queries over the BackupData table, mostly filtered by the type column, for reading
 * logPassive rows in time order, pruning old rows and keeping debug-counter rows.
 */
package com.bradania.android.sdk.Room;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface BackupDao {
    @Query("SELECT * FROM backupdata")
    List<BackupData> getAll();

    /**
     * Strictly after lastTimestamp and oldest first, so a caller passing the last timestamp it saw
     * skips that row.
     */
    @Query("SELECT * FROM backupdata WHERE type='logPassive' AND timestamp>:lastTimestamp ORDER BY timestamp ASC")
    List<BackupData> getSince(Long lastTimestamp);

    @Query("DELETE FROM backupdata WHERE timestamp<:limitTimestamp")
    void deleteOlderThan(long limitTimestamp);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(BackupData... data);

    @Query("DELETE FROM backupdata WHERE type='debugCounters'")
    void deleteDebugCounters();

    @Delete
    void delete(BackupData... data);

    /**
     * Newest debugCounters row, or null when none exists.
     */
    @Query("SELECT * FROM backupdata WHERE type='debugCounters' ORDER BY timestamp DESC LIMIT 1")
    BackupData getLatestDebugCounter();
}
