// Minified ExoPlayer name com.google.android.exoplayer2.util.f (FlagSet): a_3 the flags set.
package com.google.android.exoplayer2.util

import android.util.SparseBooleanArray

class f(@JvmField val a_3: SparseBooleanArray)
