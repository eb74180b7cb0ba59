// Minified-package name io.bidmachine.media3.common.PlaybackException (the ad SDK's copy of media3's
// playback error, held by no source file): the error a player reports.
package io.bidmachine.media3.common;

public class PlaybackException extends Exception {
    public PlaybackException(String message, Throwable cause) {
        super(message, cause);
    }
}
