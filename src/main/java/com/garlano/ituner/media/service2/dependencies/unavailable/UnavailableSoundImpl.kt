/*
 * Declares only a module-internal log tag string.
 */
package com.garlano.ituner.media.service2.dependencies.unavailable

internal val TAG = "UnavailableSoundImpl"
