// Minified media3 name androidx.media3.extractor.h (not served): c maps a time in microseconds.
package androidx.media3.extractor

interface h {
    fun c(timeUs: Long): Long
}
