package com.cyleren

/**
 * An ad view's script host: f is the callback object that runs the MRAID bridge's scripts in the
 * ad's web view.
 */
class o6(@JvmField val f: Any?)
