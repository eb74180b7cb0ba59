/*
 * Maps a creative-type string, ignoring case, to HTML (also STATIC or MRAID) or VAST; any other
 * string gives null.
 */
package io.cloudx.sdk.internal.renderer

enum class CreativeType {
    HTML, VAST;

    companion object {
        fun from(value: String): CreativeType? = when (value.uppercase()) {
            "STATIC", "HTML", "MRAID" -> HTML
            "VAST" -> VAST
            else -> null
        }
    }
}
