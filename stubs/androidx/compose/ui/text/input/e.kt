// Minified androidx.compose.ui.text.input.e: the view a the text input service talks to the input
// method through.
package androidx.compose.ui.text.input

import android.view.View

open class e(@JvmField val a: View)
