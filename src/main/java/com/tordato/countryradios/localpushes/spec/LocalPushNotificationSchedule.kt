/*
 * Groups the notifications due at one day after first open, at one minute offset.
 */
package com.tordato.countryradios.localpushes.spec

data class LocalPushNotificationSchedule(
  val daysAfterFirstOpen: Int,
  val offsetMinutes: Int,
  val pushes: List<LocalPushNotification>
)
