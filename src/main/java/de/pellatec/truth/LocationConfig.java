package de.pellatec.truth;

import android.support.v4.media.m;
import androidx.compose.animation.core.f;
import androidx.compose.foundation.text.modifiers.h;

public final class LocationConfig implements Keyed {
   public final long minIntervalMs;
   public final long maxAgeMs;
   public final long shortIntervalMs;
   public final long longIntervalMs;
   public final long timeoutMs;
   public final long retentionMs;
   public final long fastIntervalMs;
   public final long expiryMs;
   public final int batchSize;
   public final float distanceMeters;
   public final long minDelayMs;
   public final long lastUpdateMs;
   public final boolean enabled;
   public final long waitMs;
   public final boolean verbose;
   public final long maxStorageMs;
   public final long refreshMs;
   public final float minDistance;
   public final float accuracy;
   public final long reportIntervalMs;
   public final long cacheSizeBytes;
   public final int priority;

   public LocationConfig(long minIntervalMs, long maxAgeMs, long shortIntervalMs, long longIntervalMs, long timeoutMs, long retentionMs, long fastIntervalMs, long expiryMs, int batchSize, float distanceMeters, long minDelayMs, long lastUpdateMs, boolean enabled, long waitMs, boolean verbose, long maxStorageMs, long refreshMs, float minDistance, float accuracy, long reportIntervalMs, long cacheSizeBytes, int priority) {
      this.minIntervalMs = minIntervalMs;
      this.maxAgeMs = maxAgeMs;
      this.shortIntervalMs = shortIntervalMs;
      this.longIntervalMs = longIntervalMs;
      this.timeoutMs = timeoutMs;
      this.retentionMs = retentionMs;
      this.fastIntervalMs = fastIntervalMs;
      this.expiryMs = expiryMs;
      this.batchSize = batchSize;
      this.distanceMeters = distanceMeters;
      this.minDelayMs = minDelayMs;
      this.lastUpdateMs = lastUpdateMs;
      this.enabled = enabled;
      this.waitMs = waitMs;
      this.verbose = verbose;
      this.maxStorageMs = maxStorageMs;
      this.refreshMs = refreshMs;
      this.minDistance = minDistance;
      this.accuracy = accuracy;
      this.reportIntervalMs = reportIntervalMs;
      this.cacheSizeBytes = cacheSizeBytes;
      this.priority = priority;
   }

   public static LocationConfig copyWithLastUpdate(LocationConfig config, long lastUpdateMs) {
      long minIntervalMs = config.minIntervalMs;
      long maxAgeMs = config.maxAgeMs;
      long shortIntervalMs = config.shortIntervalMs;
      long longIntervalMs = config.longIntervalMs;
      long timeoutMs = config.timeoutMs;
      long retentionMs = config.retentionMs;
      long fastIntervalMs = config.fastIntervalMs;
      long expiryMs = config.expiryMs;
      int batchSize = config.batchSize;
      float distanceMeters = config.distanceMeters;
      long minDelayMs = config.minDelayMs;
      boolean enabled = config.enabled;
      long waitMs = config.waitMs;
      boolean verbose = config.verbose;
      long maxStorageMs = config.maxStorageMs;
      long refreshMs = config.refreshMs;
      float minDistance = config.minDistance;
      float accuracy = config.accuracy;
      long reportIntervalMs = config.reportIntervalMs;
      long cacheSizeBytes = config.cacheSizeBytes;
      int priority = config.priority;
      LocationConfig copy = new LocationConfig(minIntervalMs, maxAgeMs, shortIntervalMs, longIntervalMs, timeoutMs, retentionMs, fastIntervalMs, expiryMs, batchSize, distanceMeters, minDelayMs, lastUpdateMs, enabled, waitMs, verbose, maxStorageMs, refreshMs, minDistance, accuracy, reportIntervalMs, cacheSizeBytes, priority);
      return copy;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof LocationConfig)) {
         return false;
      } else {
         LocationConfig that = (LocationConfig)other;
         if (this.minIntervalMs != that.minIntervalMs) {
            return false;
         } else if (this.maxAgeMs != that.maxAgeMs) {
            return false;
         } else if (this.shortIntervalMs != that.shortIntervalMs) {
            return false;
         } else if (this.longIntervalMs != that.longIntervalMs) {
            return false;
         } else if (this.timeoutMs != that.timeoutMs) {
            return false;
         } else if (this.retentionMs != that.retentionMs) {
            return false;
         } else if (this.fastIntervalMs != that.fastIntervalMs) {
            return false;
         } else if (this.expiryMs != that.expiryMs) {
            return false;
         } else if (this.batchSize != that.batchSize) {
            return false;
         } else if (Float.compare(this.distanceMeters, that.distanceMeters) != 0) {
            return false;
         } else if (this.minDelayMs != that.minDelayMs) {
            return false;
         } else if (this.lastUpdateMs != that.lastUpdateMs) {
            return false;
         } else if (this.enabled != that.enabled) {
            return false;
         } else if (this.waitMs != that.waitMs) {
            return false;
         } else if (this.verbose != that.verbose) {
            return false;
         } else if (this.maxStorageMs != that.maxStorageMs) {
            return false;
         } else if (this.refreshMs != that.refreshMs) {
            return false;
         } else if (Float.compare(this.minDistance, that.minDistance) != 0) {
            return false;
         } else if (Float.compare(this.accuracy, that.accuracy) != 0) {
            return false;
         } else if (this.reportIntervalMs != that.reportIntervalMs) {
            return false;
         } else if (this.cacheSizeBytes != that.cacheSizeBytes) {
            return false;
         } else {
            return this.priority == that.priority;
         }
      }
   }

   @Override
   public final int hashCode() {
      int batchSize = this.batchSize;
      int hash = Long.hashCode(this.minIntervalMs);
      long value = this.maxAgeMs;
      hash = h.d(hash * 31, 31, value);
      value = this.shortIntervalMs;
      hash = h.d(hash, 31, value);
      value = this.longIntervalMs;
      hash = h.d(hash, 31, value);
      value = this.timeoutMs;
      hash = h.d(hash, 31, value);
      value = this.retentionMs;
      hash = h.d(hash, 31, value);
      value = this.fastIntervalMs;
      hash = h.d(hash, 31, value);
      value = this.expiryMs;
      hash = m.a(batchSize, h.d(hash, 31, value), 31);
      int result = f.c(this.distanceMeters, hash, 31);
      value = this.minDelayMs;
      result = h.d(result, 31, value);
      value = this.lastUpdateMs;
      result = m.c(h.d(result, 31, value), 31, this.enabled);
      value = this.waitMs;
      result = h.d(result, 31, value);
      result = m.c(result, 31, this.verbose);
      value = this.maxStorageMs;
      result = h.d(result, 31, value);
      value = this.refreshMs;
      result = h.d(result, 31, value);
      float minDistance = this.minDistance;
      result = f.c(minDistance, result, 31);
      return Integer.hashCode(this.priority) + h.d(h.d(f.c(this.accuracy, result, 31), 31, this.reportIntervalMs), 31, this.cacheSizeBytes);
   }

   public LocationConfig(Long minIntervalMs, Long maxAgeMs, Long shortIntervalMs, Long longIntervalMs, Long timeoutMs, Long retentionMs, Long fastIntervalMs, Long expiryMs, Integer batchSize, Float distanceMeters, Long minDelayMs, Long lastUpdateMs, Boolean enabled, Long waitMs, Boolean verbose, Long maxStorageMs, Long refreshMs, Float minDistance, Float accuracy, Long reportIntervalMs, Long cacheSizeBytes, Integer priority) {
      this(minIntervalMs != null ? minIntervalMs.longValue() : 3600000L,
            maxAgeMs != null ? maxAgeMs.longValue() : 259200000L,
            shortIntervalMs != null ? shortIntervalMs.longValue() : 1800000L,
            longIntervalMs != null ? longIntervalMs.longValue() : 10800000L,
            timeoutMs != null ? timeoutMs.longValue() : 3550000L,
            retentionMs != null ? retentionMs.longValue() : 61200000L,
            fastIntervalMs != null ? fastIntervalMs.longValue() : 180000L,
            expiryMs != null ? expiryMs.longValue() : 10950000L,
            batchSize != null ? batchSize.intValue() : 102,
            distanceMeters != null ? distanceMeters.floatValue() : 1000.0F,
            minDelayMs != null ? minDelayMs.longValue() : 10000L,
            lastUpdateMs != null ? lastUpdateMs.longValue() : System.currentTimeMillis(),
            enabled != null ? enabled.booleanValue() : true,
            waitMs != null ? waitMs.longValue() : 120000L,
            verbose != null ? verbose.booleanValue() : false,
            maxStorageMs != null ? maxStorageMs.longValue() : 15552000000L,
            refreshMs != null ? refreshMs.longValue() : 21600000L,
            minDistance != null ? minDistance.floatValue() : 1000.0F,
            accuracy != null ? accuracy.floatValue() : 250.0F,
            reportIntervalMs != null ? reportIntervalMs.longValue() : 10950000L,
            cacheSizeBytes != null ? cacheSizeBytes.longValue() : 50000000L,
            priority != null ? priority.intValue() : 15);
   }
}
