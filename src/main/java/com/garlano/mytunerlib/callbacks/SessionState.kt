/*
 * Records one timed session as a snapshot of its start and end times plus the settings, options
 * and configuration objects in force. It reports startTime as its timestamp and its companion
 * object as its state, so every instance yields the same BaseState. Equality and hashing cover all
 * fourteen fields and rely on each field's own equals and hashCode.
 */
package com.garlano.mytunerlib.callbacks

import com.garlano.mytunerlib.model2.BooleanSetting
import com.garlano.mytunerlib.model.track.CacheConfig
import com.garlano.mytunerlib.model.track.state.TrackState
import com.garlano.mytunerlib.settings.options.PlaybackOptions
import com.garlano.mytunerlib.cache.settings.CacheSettings
import com.garlano.mytunerlib.callbacks.catalog.states.BaseState
import com.garlano.mytunerlib.stats.Checkpoint
import com.garlano.mytunerlib.media.settings.ads.AdConfig2
import com.garlano.mytunerlib.model.pair.NamePair
import com.garlano.mytunerlib.model.pair.options.nearby.scan.settings.ScanSettings2
import com.garlano.mytunerlib.model.PlayerConfig2
import com.garlano.mytunerlib.tracking.config.limits.Limits

class SessionState(
	val startTime: Long,
	val endTime: Long,
	val key: NamePair,
	val source: BooleanSetting,
	val filter: Checkpoint,
	val sort: CacheConfig,
	val settings: PlayerSettings,
	val account: PlaybackOptions,
	val policy: ScanSettings2,
	val limits: TrackState,
	val option: Limits,
	val extra: AdConfig2?,
	val context: PlayerConfig2,
	val owner: CacheSettings
) : TimedState() {
	/**
	 * Always returns the single companion instance and never null, although the declared type
	 * allows null.
	 */
	override fun getState(): BaseState? = Companion

	/**
	 * Only startTime is reported; endTime has no part in the timestamp.
	 */
	override fun getTimestamp(): Long = startTime

	/**
	 * Compares field by field, so nested values such as settings (PlayerSettings) and key
	 * (NamePair) compare by their content rather than by identity.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is SessionState) return false

		if (startTime != other.startTime) return false
		if (endTime != other.endTime) return false
		if (key != other.key) return false
		if (source != other.source) return false
		if (filter != other.filter) return false
		if (sort != other.sort) return false
		if (settings != other.settings) return false
		if (account != other.account) return false
		if (policy != other.policy) return false
		if (limits != other.limits) return false
		if (option != other.option) return false
		if (extra != other.extra) return false
		if (context != other.context) return false
		if (owner != other.owner) return false

		return true
	}

	override fun hashCode(): Int {
		var result = startTime.hashCode()
		result = 31 * result + endTime.hashCode()
		result = 31 * result + key.hashCode()
		result = 31 * result + source.hashCode()
		result = 31 * result + filter.hashCode()
		result = 31 * result + sort.hashCode()
		result = 31 * result + settings.hashCode()
		result = 31 * result + account.hashCode()
		result = 31 * result + policy.hashCode()
		result = 31 * result + limits.hashCode()
		result = 31 * result + option.hashCode()
		// extra is the only nullable field, and a null extra adds 0 to the hash.
		result = 31 * result + (extra?.hashCode() ?: 0)
		result = 31 * result + context.hashCode()
		result = 31 * result + owner.hashCode()
		return result
	}

	/**
	 * Extending BaseState makes this one object the shared state value that getState returns for
	 * the whole type.
	 */
	companion object : BaseState()
}
