/*
 * Room entity for one backup row: a generated id, a timestamp, and free-text type and data
 * columns.
 */
package com.bradania.android.sdk.Room;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class BackupData {
    /**
     * Leave at 0 on insert so that Room assigns the next id.
     */
    @PrimaryKey(autoGenerate = true)
    public long id;

    public long timestamp;

    @ColumnInfo(name = "type")
    public String type;

    @ColumnInfo(name = "data")
    public String data;

    @Override
    public String toString() {
        return "BackupData{" +
                "timestamp=" + timestamp +
                ", type='" + type + '\'' +
                ", data='" + data + '\'' +
                '}';
    }
}
