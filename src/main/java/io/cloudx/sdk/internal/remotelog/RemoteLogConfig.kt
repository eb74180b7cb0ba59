package io.cloudx.sdk.internal.remotelog

import io.cloudx.sdk.CloudXLogLevel

/**
 * Configures a remote log collection session.
 *
 * @param minLevel Minimum log level to collect. Logs below this level are ignored.
 * @param messageFilters If non-empty, only log messages containing at least one of these strings
 *   (case-insensitive) are collected. If empty, all messages at or above [minLevel] are collected.
 * @param durationSeconds Auto-stop after this duration. Null means manual stop only.
 * @param maxEntries Auto-stop after collecting this many log entries. Null means no limit (manual stop only).
 */
public data class RemoteLogConfig(
  val minLevel: CloudXLogLevel,
  val messageFilters: List<String> = emptyList(),
  val durationSeconds: Long? = null,
  val maxEntries: Int? = null,
)
