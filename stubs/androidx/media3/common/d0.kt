// Stand-in (compose part) for the minified media3 name androidx.media3.common.d0 (media3 is not
// served here): a media item, as the merged base player (androidx.compose.runtime.tooling.b) passes
// it on to the player's own add/set/replace methods.
package androidx.media3.common

open class d0
