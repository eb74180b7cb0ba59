package com.obrazo.sdk.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.obrazo.sdk.database.closestpingdetails.PingDetailsReport;

import java.util.ArrayList;

/** The stored ping details reports: added one by one, sent all together, then cleared. */
@Dao
public interface PingDetailsDAO {

    @Insert
    void insertReport(PingDetailsReport report);

    @Query("SELECT * from pingdetailsreport")
    ArrayList<PingDetailsReport> getAllReports();

    @Query("DELETE FROM pingdetailsreport")
    void deleteAll();
}
