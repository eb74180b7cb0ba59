// Stand-in for the minified media3 name androidx.media3.exoplayer.audio.g0 (media3 is not served):
// an audio renderer as the merged com.airbnb.lottie.network.b reports its sink errors: F0 its event
// dispatcher.
package androidx.media3.exoplayer.audio;

public class g0 {
    public final n F0;

    public g0(n eventDispatcher) {
        this.F0 = eventDispatcher;
    }
}
