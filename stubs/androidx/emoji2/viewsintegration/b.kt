// Minified emoji2 name androidx.emoji2.viewsintegration.b (the emoji input connection): an input
// connection wrapper, on the platform's InputConnectionWrapper.
package androidx.emoji2.viewsintegration

import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputConnectionWrapper

open class b(target: InputConnection?, mutable: Boolean) : InputConnectionWrapper(target, mutable)
