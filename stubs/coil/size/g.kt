// Minified coil.size.g (Coil's Size): width a and height b_3 in pixels, -1 for an undefined side;
// c is the original size (both sides undefined).
package coil.size

data class g(@JvmField val a: Int, @JvmField val b_3: Int) {
    companion object {
        @JvmField
        val c = g(-1, -1)
    }
}
