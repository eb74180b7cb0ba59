package com.garlano.android.fragment

/** A list listener that reports to the fragment it holds ([target]); androidx.compose.runtime.k2 (11) reads it. */
class FragmentListener(@JvmField val target: Any?)
