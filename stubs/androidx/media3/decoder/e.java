// Minified media3 name androidx.media3.decoder.e (media3's DecoderInputBuffer; media3 is not served):
// the buffer a sample stream reads a sample into. Its callers only hand it on, so it holds nothing.
package androidx.media3.decoder;

public class e {
}
