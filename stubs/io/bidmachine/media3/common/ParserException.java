// Stand-in for io.bidmachine.media3.common.ParserException (the media3 that the BidMachine SDK
// carries under its own package; not served here): the served ExoPlayer 2 ParserException, with
// the minified factory its callers use for an unsupported container feature (d).
package io.bidmachine.media3.common;

public class ParserException extends com.google.android.exoplayer2.ParserException {
    protected ParserException(String message, Throwable cause, boolean contentIsMalformed, int dataType) {
        super(message, cause, contentIsMalformed, dataType);
    }

    /** A well-formed container that uses a feature the extractor does not support. */
    public static ParserException d(String message) {
        return new ParserException(message, null, false, com.google.android.exoplayer2.C.DATA_TYPE_MEDIA);
    }
}
