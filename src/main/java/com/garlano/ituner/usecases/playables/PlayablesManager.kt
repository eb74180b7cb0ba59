/*
 * Wraps the tab repository with a delegate fallback; the nested coroutine scopes only wait for
 * their inner calls to finish.
 */
package com.garlano.ituner.usecases.playables

import androidx.appcompat.app.h0
import com.garlano.ituner.repositories.hometabs.HomeTabsRepository
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive

class PlayablesManager(val tabs: HomeTabsRepository, val delegate: h0) {

    // Falls back to the delegate's single entry when no playables are found
    suspend fun loadTabs(i: Int): List<Any?> = coroutineScope {
        coroutineScope {
            val playables: List<Any?> = coroutineScope { tabs.getPlayables(i) }
            // Cancellation is checked before the fallback, so a cancelled caller never reaches the
            // delegate.
            ensureActive()
            if (playables.isEmpty()) listOf(delegate.t(i)) else playables
        }
    }
}
