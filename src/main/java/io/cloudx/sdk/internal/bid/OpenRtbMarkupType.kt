/*
 * Lists the markup types by integer code; from returns null for null or unmatched codes.
 */
package io.cloudx.sdk.internal.bid

/**
 * AdObjectType from OpenRTB spec.
 */
enum class OpenRtbMarkupType(val value: Int) {
    Banner(1),
    Video(2),
    Audio(3),
    Native(4);

    companion object {
        fun from(value: Int?) = entries.firstOrNull { it.value == value }
    }
}
