package com.garlano.ituner.usecases.playables.suggestions

/**
 * Entries in positions may be null, and nothing here fixes the list's length.
 */
data class SuggestionsRemoteData(
    val scheduleDelaySeconds: Int,
    val positions: List<String?>
)
