package com.garlano.mytunerlib.snapshot.config

/** The snapshot's format version, its size limit, an optional extra and whether it is kept. */
data class SnapshotConfig(val version: Int, val limit: Long, val extra: Any?, val enabled: Boolean)
