// Minified media3 name androidx.media3.common.util.v (ParsableByteArray, media3 not served): the
// bytes a parser reads (a) and its position (b).
package androidx.media3.common.util

class v(@JvmField var a: ByteArray) {
    @JvmField
    var b: Int = 0

    constructor() : this(ByteArray(0))

    constructor(size: Int) : this(ByteArray(size))
}
