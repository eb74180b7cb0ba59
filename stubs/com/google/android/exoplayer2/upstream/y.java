// Minified ExoPlayer name com.google.android.exoplayer2.upstream.y: a loadable's parser, which
// turns the loaded stream of a URI into its result (a manifest, a playlist).
package com.google.android.exoplayer2.upstream;

import android.net.Uri;
import java.io.IOException;

public interface y {
    Object p(Uri uri, androidx.media3.datasource.g input) throws IOException;
}
