package com.obrazo.sdk.speedtestvideo

/**
 * Tells of the application's foreground state; its [Listener]s are the parts a test runs in.
 */
interface ApplicationStateProvider {
    interface Listener
}
