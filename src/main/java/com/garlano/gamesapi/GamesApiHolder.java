package com.garlano.gamesapi;

import android.content.Context;

/**
 * Holder for the shared singleton instance.
 */
public final class GamesApiHolder {
    /**
     * Created once when the class loads; the reference never changes afterwards.
     */
    public static final GamesApiHolder instance = new GamesApiHolder();

    public static GamesApiHolder getInstance() {
        return instance;
    }

    /**
     * The application context the games integration was enabled with; null until the
     * Application's start enables it.
     */
    public Context context;

    public final void enableGamesIntegration(Context context) {
        this.context = context.getApplicationContext();
    }
}
