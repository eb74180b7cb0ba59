package com.ixdatra

import java.util.UUID

/**
 * Produces random IDs backed by `java.util.UUID`.
 */
internal object IdGenerator {
    private val emptyRegex = Regex("")

    fun newRandomId(): String = UUID.randomUUID().toString()
}
