package io.cloudx.sdk.internal.renderer.vast

/**
 * Identity predicate over the post-load error flag.
 */
internal suspend fun passPostLoadErrorFlag(value: Boolean): Boolean = value
