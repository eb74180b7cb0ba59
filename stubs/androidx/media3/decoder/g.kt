// Minified media3 name androidx.media3.decoder.g: a thread running block, kind a selecting its
// name, c whether it is a daemon.
package androidx.media3.decoder

class g(a: Int, block: () -> Unit, c: Boolean) : Thread(block, "decoder-$a") {
    init {
        isDaemon = c
    }
}
