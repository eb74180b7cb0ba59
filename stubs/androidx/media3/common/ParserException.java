// Stand-in for media3's androidx.media3.common.ParserException (media3 is not served here): the
// served ExoPlayer 2 ParserException, with the minified factory its callers use for a malformed
// manifest (b).
package androidx.media3.common;

public class ParserException extends com.google.android.exoplayer2.ParserException {
    protected ParserException(String message, Throwable cause, boolean contentIsMalformed, int dataType) {
        super(message, cause, contentIsMalformed, dataType);
    }

    /** A manifest that could not be parsed. */
    public static ParserException b(String message, Throwable cause) {
        return new ParserException(message, cause, true, com.google.android.exoplayer2.C.DATA_TYPE_MANIFEST);
    }
}
