package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid

/**
 * An MRAID ad view's state as MraidStateEmitter emits it into its host's state flow: the flag and
 * the value it is built from.
 */
data class MraidViewState(val mode: Boolean, val value: Int)
