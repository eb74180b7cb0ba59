/*
 * Implements Player.Listener without overriding any callback, so every event uses the interface
 * defaults.
 */
package com.welnevo.sdk.common.measurements.videotest.customexoplayer

import com.google.android.exoplayer2.Player

internal class PlayerVideoEventListener214 : Player.Listener
