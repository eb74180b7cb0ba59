// Stand-in for the minified name androidx.compose.runtime.m2: the state a recomposer is in (shut
// down, shutting down, inactive, idle, pending work), the served Recomposer.State.
package androidx.compose.runtime

typealias m2 = Recomposer.State
