// Stand-in for the RenlaRix SDK's log levels, held by no source file: each level
// names the one below it as its parent, so a level contains itself and every level above it.
package com.renlarix.sdk.logging

enum class LogLevel(val parent: LogLevel?) {
    DEBUG(null),
    INFO(DEBUG),
    WARN(INFO),
    ERROR(WARN),
}
