// Minified coil.decode.k (Coil's ExifInterfaceInputStream): an input stream that reports all of
// its bytes as available, so ExifInterface reads its whole header from a peeked source.
package coil.decode

import java.io.FilterInputStream
import java.io.InputStream

class k(stream: InputStream) : FilterInputStream(stream) {
    override fun available(): Int = Int.MAX_VALUE
}
