/*
 * Builds a suggestions iterator: branch 0 runs a multi-task lambda over the playables use case
 * inside a coroutine scope, and any other branch loads tabs from the playables manager.
 */
package com.garlano.ituner.usecases.playables.suggestions

import com.garlano.ituner.MultiTaskSuspendLambda
import kotlinx.coroutines.coroutineScope

class SuggestionsLoadLambda(private val source: SuggestionsFacade, private val branch: Int) {
    /**
     * The coroutine scope waits for the lambda's child work to finish. A null list from the lambda
     * gives an empty iterator.
     */
    suspend fun invoke() = if (branch == 0) {
        (coroutineScope { MultiTaskSuspendLambda(1, this, 4, null, source.playablesUseCase).invoke(this) as List<*>? } ?: emptyList<Any?>()).iterator()
    } else source.playablesManager.loadTabs(4).iterator()
}
