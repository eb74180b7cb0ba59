// Minified coil.decode.c (Coil's ExceptionCatchingSource): reads through to its source and keeps
// the first read failure in b instead of throwing it, so BitmapFactory sees an end of data and
// the decoder rethrows b afterwards.
package coil.decode

import okio.Buffer
import okio.ForwardingSource
import okio.Source

class c(delegate: Source) : ForwardingSource(delegate) {
    @JvmField
    var b: Exception? = null

    override fun read(sink: Buffer, byteCount: Long): Long =
        try {
            super.read(sink, byteCount)
        } catch (e: Exception) {
            b = e
            -1L
        }
}
