package io.cloudx.sdk.internal.renderer.omid

/**
 * Result of injecting the OMID script into an HTML document.
 *
 * @property html The resulting HTML — either the input with the OMID script injected, or the
 *   input unchanged if injection did not happen (activation failure, missing script, injector
 *   failure or null return from the script injector).
 * @property injected `true` if the OMID script was injected.
 */
internal data class OmidHtml(
    val html: String,
    val injected: Boolean,
)
