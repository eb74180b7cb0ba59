package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream

import java.io.File

/**
 * File download in progress.
 *
 * @property progress Current download progress.
 */
data class InProgress(
    val file: File,
    val progress: DownloadProgress,
) : DownloadState()
