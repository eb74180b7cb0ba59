// Minified coil.decode.j (Coil's ExifData): whether the image is mirrored (a) and its rotation in
// degrees (b); c is no transformation.
package coil.decode

class j(@JvmField val a: Boolean, @JvmField val b: Int) {
    companion object {
        @JvmField
        val c = j(false, 0)
    }
}
