package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaFailure

/**
 * File download completed with error.
 */
data class Failure(val failure: MediaFailure) : DownloadState()
