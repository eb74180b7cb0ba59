// Minified ExoPlayer 2 name com.google.android.exoplayer2.source.dash.f (the DASH media source, as
// its error check reads it): B the manifest loader whose error is raised first, D the stale
// manifest error found since (null: none).
package com.google.android.exoplayer2.source.dash;

import com.google.android.exoplayer2.upstream.x;

public class f {
    public x B;
    public DashManifestStaleException D;
}
