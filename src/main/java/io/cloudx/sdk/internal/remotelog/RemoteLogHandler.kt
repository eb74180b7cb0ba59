package io.cloudx.sdk.internal.remotelog

import io.cloudx.sdk.CloudXLogLevel
import io.cloudx.sdk.internal.CXLogHandler
import io.cloudx.sdk.internal.CXLogger
import io.cloudx.sdk.internal.CXLogger.LogEntry
import io.cloudx.sdk.internal.telemetry.RemoteLogTelemetryTracker
import io.cloudx.sdk.internal.util.ThreadUtils

import java.util.concurrent.atomic.AtomicInteger

import kotlin.time.DurationUnit
import kotlin.time.toDuration

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * A [CXLogHandler] that collects log entries matching a [RemoteLogConfig]
 * and forwards them to [RemoteLogTelemetryTracker].
 *
 * Supports auto-stop via duration timer or max entry count.
 *
 * @param config Collection configuration.
 * @param remoteLogTracker Tracker that receives the collected log entries.
 * @param scope Coroutine scope for the duration timer job.
 */
internal class RemoteLogHandler(
  private val config: RemoteLogConfig,
  private val remoteLogTracker: RemoteLogTelemetryTracker,
  private val scope: CoroutineScope = ThreadUtils.createIOScope("RemoteLogHandler"),
) : CXLogHandler {

  private val logger = CXLogger.forComponent("RemoteLogHandler")
  private val entryCount = AtomicInteger(0)

  @Volatile
  private var durationJob: Job? = null

  init {
    logger.i(
      "Created: minLevel=${config.minLevel}, filters=${config.messageFilters}, " +
          "durationSeconds=${config.durationSeconds}, maxEntries=${config.maxEntries}",
    )
  }

  // Tracks whether this handler has stopped collecting (duration or max entries reached).
  // @Volatile ensures visibility: written from stop(), log() and the duration coroutine,
  // read from any thread calling log().
  @Volatile
  internal var stopped: Boolean = false
    private set

  override fun log(entry: LogEntry) {
    // This is read without locking, so a call already past this check may still forward one entry
    // after stop().
    if (stopped) return
    if (!shouldCollect(entry)) return

    val max = config.maxEntries
    if (max != null) {
      // Only entries that passed the filters are counted. With max 3, entries 1 to 3 are sent and
      // the 4th sets stopped and is dropped. Concurrent callers all get distinct counts, so at
      // most max entries are sent.
      val count = entryCount.incrementAndGet()
      if (count > max) {
        stopped = true
        return
      }
    }

    remoteLogTracker.trackLogEntry(
      level = toWireString(entry.level),
      message = entry.message,
      timestamp = entry.timestamp,
      throwable = entry.throwable?.toString(),
    )
  }

  override fun onAdded() {
    remoteLogTracker.start()
    // Null duration means no timer, so only maxEntries or stop() ends collection.
    val durationSeconds = config.durationSeconds ?: return
    durationJob = scope.launch {
      delay(durationSeconds.toDuration(DurationUnit.SECONDS))
      // This only stops collecting. The tracker keeps running until stop() or onRemoved().
      stopped = true
    }
  }

  override fun onRemoved() {
    stop()
  }

  /**
   * Stops collection, cancels the duration timer and stops the tracker.
   */
  fun stop() {
    // Safe to repeat: job is null when no timer was started or after a previous stop.
    stopped = true
    durationJob?.cancel()
    durationJob = null
    remoteLogTracker.stop()
  }

  private fun shouldCollect(entry: LogEntry): Boolean {
    // NONE is never collected, whatever minLevel is.
    if (entry.level == CloudXLogLevel.NONE) return false
    if (entry.level.priority < config.minLevel.priority) return false
    // Prevent feedback loop: skip log entries originating from RemoteLogTelemetryTracker internals
    if (entry.message.startsWith("[RemoteLogTelemetryTracker]")) return false
    if (config.messageFilters.isNotEmpty()) {
      if (config.messageFilters.none { entry.message.contains(it, ignoreCase = true) }) {
        return false
      }
    }
    return true
  }

  private fun toWireString(level: CloudXLogLevel): String = when (level) {
    // NONE is already filtered out, but it must be listed so the when stays exhaustive.
    CloudXLogLevel.VERBOSE, CloudXLogLevel.DEBUG, CloudXLogLevel.NONE -> "DEBUG"
    CloudXLogLevel.INFO -> "INFO"
    CloudXLogLevel.WARN -> "WARNING"
    CloudXLogLevel.ERROR -> "ERROR"
  }
}
