package com.garlano.player.exception;

/**
 * Thrown by a playlist parser when a playlist cannot be read into entries.
 */
public class JPlaylistParserException extends Exception {

    public JPlaylistParserException(String message) {
        super(message);
    }
}
