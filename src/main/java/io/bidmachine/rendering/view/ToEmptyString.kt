/*
 * Maps any numeric value to an empty string; a non-number or null input makes the cast throw.
 */
package io.bidmachine.rendering.view

object ToEmptyString : (Any?) -> String {
    override fun invoke(value: Any?): String {
        (value as Number).toInt()
        return ""
    }
}
