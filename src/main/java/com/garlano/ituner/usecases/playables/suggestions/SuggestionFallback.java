package com.garlano.ituner.usecases.playables.suggestions;

/**
 * The fallback entry ("top", and any entry that names nothing else): the top playables.
 */
public final class SuggestionFallback implements Suggestion {
    public static final SuggestionFallback INSTANCE = new SuggestionFallback();

    private SuggestionFallback() {
    }
}
