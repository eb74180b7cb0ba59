// Minified androidx.activity.compose.e: the back callback a composable back handler registers, on
// the served OnBackPressedCallback.
package androidx.activity.compose

import androidx.activity.OnBackPressedCallback

abstract class e(enabled: Boolean) : OnBackPressedCallback(enabled)
