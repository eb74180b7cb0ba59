// Stand-in for the minified name androidx.media3.common.audio.b, a helper class R8 merged from
// several: i(fragment) is the fragment's navigation controller (the served
// NavHostFragment.findNavController). Only the member the callers use.
package androidx.media3.common.audio

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

object b {
    @JvmStatic
    fun i(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)
}
