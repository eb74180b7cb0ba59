// Minified media3 name androidx.media3.exoplayer.upstream.w (ParsingLoadable.Parser, not served):
// parses what a loadable read from uri.
package androidx.media3.exoplayer.upstream

import android.net.Uri
import java.io.InputStream

interface w<T> {
    fun parse(uri: Uri, stream: InputStream): T
}
