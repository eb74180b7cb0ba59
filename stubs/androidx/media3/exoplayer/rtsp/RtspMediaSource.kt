// Stand-in for media3's RtspMediaSource (neither media3 nor ExoPlayer 2's RTSP module is served
// here). Its factory is RtspMediaSource$Factory, under the name the player adapter imports.
package androidx.media3.exoplayer.rtsp

class RtspMediaSource private constructor()
