/*
 * Holds a fixed set of player options as plain values that compare by content. The primary
 * constructor takes every field as given. The secondary constructor accepts nullable inputs and
 * puts a fixed default in place of each missing value except priority and lastSync, so callers
 * with partial data still get a complete object. equals and hashCode cover all twenty-four fields,
 * so two instances match only when every field matches.
 */
package com.garlano.mytunerlib.callbacks

/**
 * priority and lastSync are the only nullable fields; every other field always holds a value.
 */
class PlayerSettings(
	val enabled: Boolean,
	val timeoutMillis: Long,
	val cacheEnabled: Boolean,
	val retryDelay: Long,
	val pollInterval: Long,
	val bufferSize: Long,
	val volume: Float,
	val maxRetries: Int,
	val minDuration: Long,
	val maxDuration: Long,
	val priority: Int?,
	val lastSync: Long?,
	val syncInterval: Long,
	val speed: Float,
	val cacheTtl: Long,
	val pitch: Float,
	val networkTimeout: Long,
	val batchSize: Int,
	val autoPlay: Boolean,
	val startOffset: Long,
	val endOffset: Long,
	val level: Int,
	val lastUpdated: Long,
	val verbose: Boolean
) {
	/**
	 * Returns true at once on an identity match, then compares fields in declaration order and
	 * returns false at the first difference.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is PlayerSettings) return false

		if (enabled != other.enabled) return false
		if (timeoutMillis != other.timeoutMillis) return false
		if (cacheEnabled != other.cacheEnabled) return false
		if (retryDelay != other.retryDelay) return false
		if (pollInterval != other.pollInterval) return false
		if (bufferSize != other.bufferSize) return false
		if (volume != other.volume) return false
		if (maxRetries != other.maxRetries) return false
		if (minDuration != other.minDuration) return false
		if (maxDuration != other.maxDuration) return false
		// Nullable fields count as equal when both are null or both hold the same value.
		if (priority != other.priority) return false
		if (lastSync != other.lastSync) return false
		if (syncInterval != other.syncInterval) return false
		if (speed != other.speed) return false
		if (cacheTtl != other.cacheTtl) return false
		if (pitch != other.pitch) return false
		if (networkTimeout != other.networkTimeout) return false
		if (batchSize != other.batchSize) return false
		if (autoPlay != other.autoPlay) return false
		if (startOffset != other.startOffset) return false
		if (endOffset != other.endOffset) return false
		if (level != other.level) return false
		if (lastUpdated != other.lastUpdated) return false
		if (verbose != other.verbose) return false

		return true
	}

	/**
	 * Folds the fields into the hash with the usual multiply-by-31 step, in the same order equals
	 * checks them, so equal objects get equal hashes; each Boolean adds 1 for true and 0 for
	 * false.
	 */
	override fun hashCode(): Int {
		var result = if (enabled) 1 else 0
		result = 31 * result + timeoutMillis.hashCode()
		result = 31 * result + (if (cacheEnabled) 1 else 0)
		result = 31 * result + retryDelay.hashCode()
		result = 31 * result + pollInterval.hashCode()
		result = 31 * result + bufferSize.hashCode()
		result = 31 * result + volume.hashCode()
		result = 31 * result + maxRetries.hashCode()
		result = 31 * result + minDuration.hashCode()
		result = 31 * result + maxDuration.hashCode()
		// A null priority or lastSync adds 0, which fits equals treating two nulls as equal.
		result = 31 * result + (priority?.hashCode() ?: 0)
		result = 31 * result + (lastSync?.hashCode() ?: 0)
		result = 31 * result + syncInterval.hashCode()
		result = 31 * result + speed.hashCode()
		result = 31 * result + cacheTtl.hashCode()
		result = 31 * result + pitch.hashCode()
		result = 31 * result + networkTimeout.hashCode()
		result = 31 * result + batchSize.hashCode()
		result = 31 * result + (if (autoPlay) 1 else 0)
		result = 31 * result + startOffset.hashCode()
		result = 31 * result + endOffset.hashCode()
		result = 31 * result + level.hashCode()
		result = 31 * result + lastUpdated.hashCode()
		result = 31 * result + (if (verbose) 1 else 0)
		return result
	}

    /**
     * Replaces every null argument except priority and lastSync with a default. Its parameters
     * come in a different order from the primary constructor, with enabled and verbose near the
     * end, so positional calls must follow this list. For example, passing null for all
     * twenty-four gives enabled and verbose true, cacheEnabled and autoPlay false, volume, speed
     * and pitch 0f, and priority and lastSync null.
     */
    constructor (
        timeoutMillis: Long?,
        cacheEnabled: Boolean?,
        retryDelay: Long?,
        pollInterval: Long?,
        bufferSize: Long?,
        volume: Float?,
        maxRetries: Int?,
        minDuration: Long?,
        maxDuration: Long?,
        priority: Int?,
        lastSync: Long?,
        syncInterval: Long?,
        speed: Float?,
        cacheTtl: Long?,
        pitch: Float?,
        networkTimeout: Long?,
        batchSize: Int?,
        autoPlay: Boolean?,
        startOffset: Long?,
        endOffset: Long?,
        level: Int?,
        lastUpdated: Long?,
        enabled: Boolean?,
        verbose: Boolean?
    ) : this(
        enabled = enabled ?: true,
        timeoutMillis = timeoutMillis ?: 5671249,
        cacheEnabled = cacheEnabled ?: false,
        retryDelay = retryDelay ?: 89786451,
        pollInterval = pollInterval ?: 11250,
        bufferSize = bufferSize ?: 624202,
        volume = volume ?: 0f,
        maxRetries = maxRetries ?: 102,
        minDuration = minDuration ?: 606355,
        maxDuration = maxDuration ?: 3644801,
        priority = priority,
        lastSync = lastSync,
        syncInterval = syncInterval ?: 624202,
        speed = speed ?: 0f,
        cacheTtl = cacheTtl ?: 624202,
        pitch = pitch ?: 0f,
        networkTimeout = networkTimeout ?: 606355,
        batchSize = batchSize ?: 102,
        autoPlay = autoPlay ?: false,
        startOffset = startOffset ?: 624202,
        endOffset = endOffset ?: 606355,
        level = level ?: 102,
        lastUpdated = lastUpdated ?: 21696244,
        verbose = verbose ?: true,
    )
}
