/*
 * Adds a parent-chain containment test and a locale-independent lowercase name to LogLevel.
 */
package com.renlarix.sdk.logging

import java.util.Locale

fun LogLevel.contains(childLevel: LogLevel): Boolean {
    if (childLevel == this) {
        return true
    }
    // Climbs childLevel's parent chain until it reaches this level or a null parent.
    var level: LogLevel? = childLevel
    while (level != null) {
        if (level == this) {
            return true
        }
        level = level.parent
    }
    return false
}

@Suppress("HardCodedStringLiteral") // We should return real lowerCase string, not localized
fun LogLevel.toLowerCase(): String {
    return toString().lowercase(Locale.ROOT)
}
