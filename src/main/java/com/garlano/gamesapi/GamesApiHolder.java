package com.garlano.gamesapi;

import android.content.Context;

import com.garlano.gamesapi.model.GamePlayableType;
import com.garlano.gamesapi.repository.GamesStartedItem;

import java.time.Instant;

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

    /**
     * The last play reported to the games integration: the games server is not part of the app,
     * so a report is kept here as the started item.
     */
    public GamesStartedItem lastStarted;

    /**
     * Reports a play of a radio (type 1) or a podcast episode (type 2); a failed start, or one
     * before the integration is enabled, is not counted.
     */
    public final void reportPlay(long playableId, int type, boolean success, boolean favorite) {
        if (context == null || !success) {
            return;
        }
        lastStarted = new GamesStartedItem(type == 1 ? GamePlayableType.RADIO : GamePlayableType.PODCAST,
                playableId, Instant.now());
    }
}
