package com.obrazo.sdk.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.obrazo.sdk.database.closestpingdetails.PingDetailsReport;
import com.obrazo.sdk.database.dao.PingDetailsDAO;

/** The SDK's Room database of stored measurements waiting to be sent. */
@Database(entities = {PingDetailsReport.class}, version = 1, exportSchema = false)
public abstract class SDKRoomDatabase extends RoomDatabase {

    public abstract PingDetailsDAO pingDetailsDAO();
}
