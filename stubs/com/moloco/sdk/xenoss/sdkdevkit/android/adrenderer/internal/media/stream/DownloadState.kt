// Stand-in for the Moloco SDK, held by no source file: the state of a media file's
// download, one of Complete, InProgress and Failure.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream

sealed class DownloadState
