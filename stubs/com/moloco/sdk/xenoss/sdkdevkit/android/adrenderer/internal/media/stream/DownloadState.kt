// Stand-in for the Moloco SDK, not in the first commit: the state of a media file's
// download, one of the first commit's Complete, InProgress and Failure.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream

sealed class DownloadState
