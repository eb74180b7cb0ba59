// Minified Guava name com.google.common.base.f: b the matcher of no char (CharMatcher.none, the
// splitter's trimmer that trims nothing).
package com.google.common.base

object f {
    @JvmField
    val b: CharMatcher = CharMatcher.none()
}
