/*
 * Masks a string, keeping only its last four characters when it is longer than four.
 */
package com.ixdatra

import kotlin.math.min

internal fun String.mask() = if (length > 4) {
    "••••" + substring(length - min(4, length))
} else {
    "••••"
}
