package com.tordato.bradania.wrapper

/**
 * What SdkWrapper.startSdk decided: start the SDK for at most timeoutMinutes (0: no limit), or
 * stop it.
 */
sealed class SdkCommand

data class StartSdk(val timeoutMinutes: Int) : SdkCommand()

object StopSdk : SdkCommand()
