package com.cyleren

/**
 * One item of a core result, as [EndCoreResult] nests it: [toJson] gives its JSON object as text.
 */
interface CoreResultItem {
    fun toJson(): String
}
