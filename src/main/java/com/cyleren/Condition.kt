package com.cyleren

/**
 * One condition of the SDK config: the [key] of the value it checks, the [operator] ("=", "!=",
 * ">", "<", "in", "contained") and the [value] to compare with.
 */
data class Condition(val value: Any?, val key: String, val operator: String)
