package com.cyleren

/**
 * The optional libraries a test's media type needs; [d] is a class of the library, present on the
 * class path when the library is.
 */
enum class OptionalLibrary(private val className: String) {
    MEDIA3("androidx.media3.exoplayer.ExoPlayer");

    fun d(): String = className
}
