package com.garlano.ituner.usecases.playables.suggestions

/**
 * One list of suggestions for each position; nothing here fixes the list's length.
 */
data class SuggestionsRemoteData(
    val scheduleDelaySeconds: Int,
    val positions: List<List<Suggestion>>
)
