package com.obrazo.sdk.speedtestvideo

/**
 * Base of the events that the video test engine and suite send to their listeners.
 */
abstract class VideoTestListenerEvent
