// Minified coil.decode.m: a, the MIME types whose Exif orientation is read.
package coil.decode

object m {
    @JvmField
    val a: Set<String> = setOf("image/jpeg", "image/webp", "image/heic", "image/heif")
}
