/*
 * Defines the playback operations a player must offer: choosing a source, starting from a
 * position, play, pause, seeking, reset, volume, and querying playing, buffering, position and
 * duration.
 */
package com.garlano.mytunercustomplayer;

public interface PlayerControl {

    boolean isPlaying();

    long getCurrentPosition();

    long getDuration();

    void setVolume(float f);

    boolean isBuffering();

    void setSource(String url, String id, String name, String imageUrl);

    void play();

    void pause();

    void reset();

    void startFrom(long seekPositionMs, boolean autoStart);

    void seekTo(long positionMs);

    void seekToDefaultPosition();
}
