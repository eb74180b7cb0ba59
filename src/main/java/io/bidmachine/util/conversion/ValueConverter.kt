package io.bidmachine.util.conversion

/**
 * Converts a raw value (as read from JSON or preferences) to one type, chosen by kind: 1 Boolean,
 * 2 String, 3 Int, 4 Long. A value that can't be converted gives null.
 */
class ValueConverter(private val kind: Int) {

    fun convert(value: Any): Any? = when (kind) {
        1 -> when (value) {
            is Boolean -> value
            is Number -> value.toInt() != 0
            else -> value.toString().toBooleanStrictOrNull()
        }
        2 -> value.toString()
        3 -> when (value) {
            is Number -> value.toInt()
            else -> value.toString().trim().toIntOrNull()
        }
        4 -> when (value) {
            is Number -> value.toLong()
            else -> value.toString().trim().toLongOrNull()
        }
        else -> null
    }
}
