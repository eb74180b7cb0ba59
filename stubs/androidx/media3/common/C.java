// Stand-in for media3's androidx.media3.common.C (media3 is not served): the constants the code
// reads, handing on to ExoPlayer 2's served C of the same meaning.
package androidx.media3.common;

public final class C {
    public static final int AUDIO_SESSION_ID_UNSET = com.google.android.exoplayer2.C.AUDIO_SESSION_ID_UNSET;

    private C() {
    }
}
