// Minified ExoPlayer name com.google.android.exoplayer2.drm.b (a DRM session being provisioned): i
// ends its provisioning with an error (null when released) and the state it reports.
package com.google.android.exoplayer2.drm

interface b {
    fun i(error: Exception?, state: Int)
}
