// Stand-in (ads SDK name, written by the compose part) for the minified name
// io.bidmachine.media3.exoplayer.p_2: the player of the SDK's bundled media3 copy as the merged base
// player (androidx.compose.runtime.tooling.b) sees it when it is that player: I0() its timeline,
// c1() checks the call is on the player's thread, P its commands (a_3.a_3: the flags set), H its
// repeat mode (0 off, 1 one, 2 all), I its shuffle flag, y the position (ms) up to which a
// previous-seek moves to the previous item. As the SDK's tasks reach it (adnets part): g0 its
// playback parameters, n its listeners, t_3 its analytics collector, W0 sets its video output.
package io.bidmachine.media3.exoplayer

import android.util.SparseBooleanArray
import io.bidmachine.media3.common.g0
import io.bidmachine.media3.common.j0
import io.bidmachine.media3.common.u0
import io.bidmachine.media3.common.util.ListenerSet

interface p_2 : g0 {
    fun I0(): androidx.media3.common.o0.Timeline<j0>

    fun c1()

    val P: Commands

    val H: Int

    val I: Boolean

    val y: Long

    fun getCurrentMediaItemIndex(): Int

    fun getCurrentPosition(): Long

    fun getDuration(): Long

    fun isPlayingAd(): Boolean

    var g0: u0

    val n: ListenerSet

    val t_3: io.bidmachine.media3.exoplayer.analytics.d

    fun W0(videoOutput: Any?)

    class Commands(@JvmField val a_3: Flags)

    class Flags(@JvmField val a_3: SparseBooleanArray)
}
