// Minified Guava name com.google.common.base.r (the splitting iterator): the parts of a sequence
// between the matcher's chars, handing on to the served Splitter.
package com.google.common.base

class r(owner: Any?, sequence: CharSequence, matcher: d) :
    Iterator<String> by Splitter.on(matcher.a).split(sequence).iterator()
