/*
 * Reports whether the named androidx class can be loaded; any loading failure gives false.
 */
package com.ixdatra

internal object AndroidxChecker {
    fun isAvailable(): Boolean = runCatching {
        Class.forName("androidx.core.app.f")
    }.isSuccess
}
