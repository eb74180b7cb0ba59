/*
 * Holds a field name, an operator and an expected value, with a combined hash and a compact text
 * form.
 */
package com.cyleren

data class FieldCondition(
        /** The value used for comparison. */
        val expectedValue: Any?,
        val name: String,
        val operator: String,
) {
    /**
     * Mixes name, then operator, then value by multiplying by 31; a null value adds 0.
     */
    override fun hashCode(): Int {
        var result = name.hashCode() * 31 + operator.hashCode()
        result = result * 31 + (expectedValue?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
            "Field(name=$name, op=$operator, expectedValue=$expectedValue)"
}
