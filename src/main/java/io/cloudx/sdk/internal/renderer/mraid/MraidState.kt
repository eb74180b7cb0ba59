/*
 * MRAID states, each paired with the lowercase string it holds.
 */
package io.cloudx.sdk.internal.renderer.mraid

enum class MraidState(
    val value: String,
) {
    LOADING("loading"),
    DEFAULT("default"),
    HIDDEN("hidden"),
}
