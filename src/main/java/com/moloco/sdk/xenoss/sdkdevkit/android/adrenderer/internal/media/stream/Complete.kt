package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream

import java.io.File

/**
 * File download completed.
 */
data class Complete(val file: File) : DownloadState()
