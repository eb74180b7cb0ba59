// Minified coil.decode.p_2 (Coil's ResourceMetadata): the package a, the density b of the
// resource the bytes were read from.
package coil.decode

class p_2(@JvmField val a: String, @JvmField val b: Int)
