package com.garlano.mytunerlib.cache.key

/** One keyed value of a MediaItem: its kind, its version (status) and its name. */
data class CacheKey(@JvmField val kind: Int, @JvmField val version: Int, @JvmField val name: String)
