package com.garlano.gamesapi;

/**
 * Holder for the shared singleton instance.
 */
public final class GamesApiHolder {
    /**
     * Created once when the class loads; the reference never changes afterwards.
     */
    public static final GamesApiHolder instance = new GamesApiHolder();
}
