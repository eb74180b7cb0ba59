// Stand-in for the Moloco SDK, held by no source file: why a media download failed,
// as the stream's Failure holds it (no caller reads it).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media

data class MediaFailure(val reason: String)
