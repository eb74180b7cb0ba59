// Minified media3 name androidx.media3.exoplayer.source.a1 (media3 is not served): an interface
// that the app's merged class com.airbnb.lottie.network.b declares: a() is told that a sample
// queue's upstream format changed (no caller reaches b through it).
package androidx.media3.exoplayer.source;

public interface a1 {
    void a();
}
