// Minified Guava name com.google.common.base.d (CharMatcher.is): matches one char, handing on to the
// served CharMatcher (a).
package com.google.common.base

class d(separator: Char) {
    @JvmField
    val a: CharMatcher = CharMatcher.`is`(separator)
}
