package com.garlano.mytunercustomplayer.exoplayer

import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy

/**
 * The load error policy every media source gets: a failed load is retried up to
 * [minimumLoadableRetryCount] times before the error reaches the player.
 */
internal class ErrorHandlingPolicy(minimumLoadableRetryCount: Int) :
    DefaultLoadErrorHandlingPolicy(minimumLoadableRetryCount)
