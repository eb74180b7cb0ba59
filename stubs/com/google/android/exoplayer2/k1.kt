// Stand-in for the minified ExoPlayer 2 name com.google.android.exoplayer2.k1: the
// ExoPlayer 2 player as the merged base player (androidx.compose.runtime.tooling.b, variant 9)
// and the analytics collector see it: its timeline, its commands (a_3.a_3: the flags set) and the
// position up to which a previous-seek moves to the previous item.
package com.google.android.exoplayer2

import android.util.SparseBooleanArray

interface k1 {
    fun getCurrentTimeline_2(): androidx.media3.common.o0.Timeline<y1>

    fun getAvailableCommands_2(): Commands

    fun getMaxSeekToPreviousPosition_2(): Long

    class Commands(@JvmField val a_3: Flags)

    class Flags(@JvmField val a_3: SparseBooleanArray)
}
