package com.ixnedor.sdk.internal

internal class StringValue(val value: String) {

    /**
     * Equality depends only on value, and hashCode uses the same field, keeping both consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as StringValue
        return value == other.value
    }

    override fun hashCode(): Int = value.hashCode()
}
