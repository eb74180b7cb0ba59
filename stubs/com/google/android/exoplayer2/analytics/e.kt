// Minified ExoPlayer name com.google.android.exoplayer2.analytics.e (the extension loader's
// constructor supplier): a finds the extension's constructor, or throws ClassNotFoundException.
package com.google.android.exoplayer2.analytics

import java.lang.reflect.Constructor

fun interface e {
    @Throws(ClassNotFoundException::class)
    fun a(): Constructor<*>?
}
