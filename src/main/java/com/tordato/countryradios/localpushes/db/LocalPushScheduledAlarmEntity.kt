/*
 * Maps one row of scheduled_alarms. categoryKey is the primary key, so the table holds at most one
 * alarm per category.
 */
package com.tordato.countryradios.localpushes.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "scheduled_alarms")
data class LocalPushScheduledAlarmEntity(
  @PrimaryKey
  @ColumnInfo(name = "category_key")
  val categoryKey: String,
  @ColumnInfo(name = "days_after_first_open")
  val daysAfterFirstOpen: Int,
  @ColumnInfo(name = "offset_minutes")
  val offsetMinutes: Int,
  @ColumnInfo(name = "request_code")
  val requestCode: Int
)
