/*
 * Converts a manual do-not-sell choice into a US Privacy string, or null when no choice was made.
 */
package io.cloudx.adapter.renlarix

fun usPrivacyStringFor(manualDoNotSell: Boolean?): String? = when (manualDoNotSell) {
    true -> "1YY-"
    false -> "1YN-"
    null -> null
}
