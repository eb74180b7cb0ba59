/*
 * Returns an empty string for any Number argument; other arguments throw.
 */
package io.bidmachine.rendering.view

object ToEmptyString : (Any?) -> String {
    override fun invoke(p1: Any?): String {
        (p1 as Number).toInt()
        return ""
    }
}
