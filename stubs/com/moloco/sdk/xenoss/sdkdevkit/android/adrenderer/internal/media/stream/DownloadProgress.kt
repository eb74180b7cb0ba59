// Stand-in for the Moloco SDK, held by no source file: a media download's progress,
// as InProgress holds it (bytes so far of the whole; no caller reads it).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream

data class DownloadProgress(val bytesDownloaded: Long, val totalBytes: Long)
