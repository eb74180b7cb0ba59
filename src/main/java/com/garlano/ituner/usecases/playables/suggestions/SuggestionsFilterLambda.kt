/*
 * Returns an iterator over at most four entries whose selectable is a Radio, taken from one of two
 * repository lists.
 */
package com.garlano.ituner.usecases.playables.suggestions

import com.garlano.mytuner.dataprovider.db.objects.Radio

class SuggestionsFilterLambda(private val repository: SuggestionsFacade, private val branch: Int) {
    /**
     * Branch 0 reads the first list and any other value reads the second; fewer matches give a
     * shorter iterator.
     */
    suspend fun invoke() = (if (branch == 0)
        repository.radioRepository.getTypeOneItems()
    else
        repository.radioRepository.getTypeTwoItems()).filter { it.selectable is Radio }.take(4).iterator()
}
