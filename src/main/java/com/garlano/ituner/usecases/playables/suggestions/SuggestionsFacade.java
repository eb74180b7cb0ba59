/*
 * Holds a UserDataSorter, a PlayablesManager and a PlayablesUseCase supplied at construction. It
 * also exposes a shared SuggestionsConfigParser as the static Companion field, which
 * SuggestionsConfigParser.loadConfig reads before each parseSuggestionList call.
 */
package com.garlano.ituner.usecases.playables.suggestions;

import com.garlano.ituner.repositories.UserDataSorter;
import com.garlano.ituner.usecases.playables.PlayablesManager;
import com.garlano.ituner.usecases.playables.PlayablesUseCase;

import org.jetbrains.annotations.NotNull;

public final class SuggestionsFacade {
    public final UserDataSorter radioRepository;
    public final PlayablesManager playablesManager;
    public final PlayablesUseCase playablesUseCase;

    public SuggestionsFacade(UserDataSorter radioRepository, PlayablesManager playablesManager, PlayablesUseCase playablesUseCase) {
        this.radioRepository = radioRepository;
        this.playablesManager = playablesManager;
        this.playablesUseCase = playablesUseCase;
    }

    @NotNull
    public static final SuggestionsConfigParser Companion = new SuggestionsConfigParser();
}
