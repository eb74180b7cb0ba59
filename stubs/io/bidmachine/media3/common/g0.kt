// Stand-in (ads SDK name) for the minified name
// io.bidmachine.media3.common.g0: the player of the SDK's bundled media3 copy, as its callers hold
// and cast it (to the merged base player androidx.compose.runtime.tooling.b and the SDK's player).
package io.bidmachine.media3.common

interface g0
