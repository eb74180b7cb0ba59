// Stand-in for the minified media3 name androidx.media3.exoplayer.h (DecoderReuseEvaluation, media3
// not served): how a decoder met a format change, handed on with the new format to the player's
// analytics collector. No member of it is read.
package androidx.media3.exoplayer;

public final class h {
}
