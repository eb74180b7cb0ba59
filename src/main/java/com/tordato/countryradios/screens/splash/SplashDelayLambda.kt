/*
 * Runs the splash start-up sequence. It starts three jobs on the IO dispatcher in the caller's
 * scope and waits for all of them. It then pads the splash out to
 * SplashTimeoutConfig.getMaxSplashTime() when time is left and a suspending check returns true.
 * Last, it marks the initializer and its activity as started before moving on.
 */
package com.tordato.countryradios.screens.splash

import androidx.compose.material.h0
import coil.disk.e
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit

class SplashDelayLambda(private val initializer: SplashTimeoutConfig) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        // Taken before any job starts, so the measured time includes all start-up work.
        val startTime = System.nanoTime()
        val databaseJob = scope.launch(Dispatchers.IO, block = SplashStartupLambda(initializer, 0))
        // Throws CancellationException if the scope was cancelled after the first launch, so the
        // other two jobs are then never started.
        scope.ensureActive()
        val remoteConfigJob = scope.launch(Dispatchers.IO, block = SplashStartupLambda(initializer, 1))
        val backgroundJob = scope.launch(
            Dispatchers.IO,
            block = e(initializer, null, 16) as suspend CoroutineScope.() -> Unit
        )
        joinAll(databaseJob, remoteConfigJob, backgroundJob)

        // Keep the splash visible until the minimum duration has passed
        val elapsed = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startTime)
        // Example: with a maximum of 3000 ms and start-up taking 1200 ms, remaining is 1800 ms; if
        // start-up took 3500 ms, remaining is negative and no delay happens.
        val remaining = SplashTimeoutConfig.getMaxSplashTime() - elapsed
        if (remaining > 0L) {
            val shouldWait = withContext(
                Dispatchers.IO,
                h0(2, 10, null) as suspend CoroutineScope.() -> Boolean
            )
            if (shouldWait) {
                delay(remaining)
            }
        }

        // Both flags are set before proceedToNextScreen is called.
        initializer.finished = true
        val activity = initializer.activity
        activity.started = true
        activity.proceedToNextScreen()
    }
}
