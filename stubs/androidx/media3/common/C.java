// Stand-in for androidx.media3.common.C (media3 is not served): the one constant the code reads,
// handed on to the served ExoPlayer 2 constant of the same meaning.
package androidx.media3.common;

public final class C {
    public static final int AUDIO_SESSION_ID_UNSET = com.google.android.exoplayer2.C.AUDIO_SESSION_ID_UNSET;

    private C() {}
}
