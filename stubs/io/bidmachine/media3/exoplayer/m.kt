// Minified name io.bidmachine.media3.exoplayer.m (the ad SDK's copy of media3's player component
// listener, held by no source file): the listener that the renderers report to, a its player.
package io.bidmachine.media3.exoplayer

class m(@JvmField val a: p_2)
