package com.cyleren

/** One entry of the SDK's key-value store. */
data class KeyValueEntry(val key: String, val value: String)
