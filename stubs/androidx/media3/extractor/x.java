// Minified name androidx.media3.extractor.x (media3 is not served here): the stream information
// of a FLAC stream as its seeker reads it, the sample rate (f) and the total sample count (k).
package androidx.media3.extractor;

public class x {
    public int f;
    public long k;
}
