/*
 * Runs one of two start-up tasks, chosen by the task number. Task 0 computes and stores the
 * preferences session under a lock, then runs a nested coroutine. Any other value runs the remote
 * config fetch under a timeout and then calls fetchRemoteConfig on the remote config manager.
 */
package com.tordato.countryradios.screens.splash

import com.tordato.countryradios.screens.favoritesrecents.MediaFileCacheCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withTimeoutOrNull
import org.slf4j.helpers.h

class SplashStartupLambda(
    private val initializer: SplashTimeoutConfig,
    private val task: Int
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        when (task) {
            0 -> {
                val holder = initializer.appPreferences
                // The session is computed and stored while holding holder.lock, so other code
                // locking the same object cannot run in between.
                synchronized(holder.lock) {
                    val session = h.p(holder)
                    holder.session.set(session)
                }
                // coroutineScope returns only after the block and all its children finish, so this
                // job is not complete until then.
                coroutineScope(MediaFileCacheCoroutine(initializer, null, 6) as suspend CoroutineScope.() -> Any?)
            }
            else -> {
                // The remote config fetch may take at most the splash duration, and never less than 5 seconds
                withTimeoutOrNull(
                    maxOf(5000L, SplashTimeoutConfig.getMaxSplashTime()),
                    SplashRemoteConfigLambda(initializer)
                )
                // Runs whether the fetch finished or timed out, because withTimeoutOrNull returns
                // null instead of throwing; e.g. if the success listener never sends, this still
                // runs once the timeout ends.
                initializer.remoteConfigManager.fetchRemoteConfig()
            }
        }
    }
}
