/*
 * Holds the single SdkCommand that startSdk's background evaluation hands back.
 */
package com.tordato.bradania.wrapper

/**
 * Wraps one command so the IO block in startSdk can return a single value for the later when
 * branch.
 */
data class SdkEvaluation(val command: SdkCommand)
