// Minified name com.google.android.exoplayer2.extractor.r of ExoPlayer 2 (the app's bundled,
// minified copy): a track's crypto data (a the crypto mode, b the key id, c the encrypted and
// d the clear blocks of a pattern), as the Matroska reader sets it from a ContentEncKeyID.
// b() hands it on as the served TrackOutput.CryptoData that a sample's metadata takes.
package com.google.android.exoplayer2.extractor

class r(
    @JvmField val a: Int,
    @JvmField val b: ByteArray,
    @JvmField val c: Int,
    @JvmField val d: Int
) {
    fun b(): TrackOutput.CryptoData = TrackOutput.CryptoData(a, b, c, d)
}
