// Stand-in for the minified name io.ktor.util.b: a map whose String keys ignore case,
// the store of the merged string values builder (androidx.compose.runtime.tooling.b variant 25),
// handing on to the served ktor CaseInsensitiveMap.
package io.ktor.util

class b : MutableMap<String, Any> by CaseInsensitiveMap<Any>()
