package io.cloudx.sdk

/**
 * Log levels, ranked by [priority]; NONE ranks above all, so a minimum of NONE lets nothing through.
 */
enum class CloudXLogLevel(val priority: Int) {
    VERBOSE(2),
    DEBUG(3),
    INFO(4),
    WARN(5),
    ERROR(6),
    NONE(Int.MAX_VALUE),
}
