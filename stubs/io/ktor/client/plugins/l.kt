// Minified name io.ktor.client.plugins.l: an InputStream over a response body: kind 1 reads a byte
// channel (the served toInputStream), kind 0 hands every read on to another stream and closes it
// with itself.
package io.ktor.client.plugins

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.jvm.javaio.toInputStream
import java.io.InputStream

class l(source: Any, kind: Int) : InputStream() {
    private val stream: InputStream =
        if (kind == 1) (source as ByteReadChannel).toInputStream() else source as InputStream

    override fun read(): Int = stream.read()

    override fun read(b: ByteArray, off: Int, len: Int): Int = stream.read(b, off, len)

    override fun available(): Int = stream.available()

    override fun close() {
        super.close()
        stream.close()
    }
}
