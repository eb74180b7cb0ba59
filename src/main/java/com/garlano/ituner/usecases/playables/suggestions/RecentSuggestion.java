package com.garlano.ituner.usecases.playables.suggestions;

/**
 * The "recent" entry: the recently played playables.
 */
public final class RecentSuggestion implements Suggestion {
    public static final RecentSuggestion INSTANCE = new RecentSuggestion();

    private RecentSuggestion() {
    }
}
