/*
 * Holds one notification's text and an optional playable, which is null when there is none.
 */
package com.tordato.countryradios.localpushes.spec

data class LocalPushNotification(
  val title: String,
  val content: String,
  val playable: String?
)
