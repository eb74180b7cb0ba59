package com.garlano.ituner.usecases.playables.suggestions;

/**
 * The "recommended" entry: the recommended playables.
 */
public final class RecommendedSuggestion implements Suggestion {
    public static final RecommendedSuggestion INSTANCE = new RecommendedSuggestion();

    private RecommendedSuggestion() {
    }
}
