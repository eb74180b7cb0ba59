// Minified media3 name androidx.media3.exoplayer.source.a1 (media3 is not served): an interface
// that the app's merged class com.airbnb.lottie.network.b declares; no caller reaches b through
// it, so it names no member.
package androidx.media3.exoplayer.source;

public interface a1 {
}
