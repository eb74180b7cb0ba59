package com.obrazo.sdk.database.closestpingdetails;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** One stored ping details report (table pingdetailsreport), sent with the others and then deleted. */
@Entity(tableName = "pingdetailsreport")
public class PingDetailsReport {

    @PrimaryKey(autoGenerate = true)
    public long id;

    public String measurementId;

    public String measurementType;
}
