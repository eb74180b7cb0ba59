package com.tordato.countryradios.localpushes.spec

/**
 * Keys and values are untyped, so readers must check types themselves. EMPTY holds no categories
 * at all.
 */
data class LocalPushNotificationSpec(
  val categories: Map<*, *>
) {
  companion object {
    @JvmField
    val EMPTY = LocalPushNotificationSpec(emptyMap<Any, Any>())
  }
}
