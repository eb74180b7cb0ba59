package com.garlano.ituner.usecases.playables.suggestions;

/**
 * The "favorite" entry: the favourite playables.
 */
public final class FavoriteSuggestion implements Suggestion {
    public static final FavoriteSuggestion INSTANCE = new FavoriteSuggestion();

    private FavoriteSuggestion() {
    }
}
