package com.tordato.countryradios.localpushes.spec

/**
 * Each category's schedules, as PushScheduleParser reads them from the remote config. EMPTY holds no
 * categories at all.
 */
data class LocalPushNotificationSpec(
  val categories: Map<CategorySpec, List<LocalPushNotificationSchedule>>
) {
  companion object {
    @JvmField
    val EMPTY = LocalPushNotificationSpec(emptyMap())
  }
}
