package io.cloudx.sdk.internal.renderer

/**
 * Strategy used for launching external links from the rendered creative.
 */
internal enum class ExternalLaunchMode {
    /**
     * Declaration order sets each ordinal; reordering changes ordinal and compareTo results.
     */
    IntentScheme,
    Activity,
    CustomTabs,
}
