package p.haeg.ads

import android.content.Context
import androidx.annotation.StringRes

/** A text of the dashboard: a string resource, or a literal. */
sealed class ContextText {

    abstract fun getText(context: Context): String

    /** A blank literal shows nothing, so its row is left out. */
    open val isPresent: Boolean get() = true

    class Resource(@StringRes val resId: Int) : ContextText() {
        override fun getText(context: Context): String = context.getString(resId)
    }

    class Literal(val text: String) : ContextText() {
        override fun getText(context: Context): String = text
        override val isPresent: Boolean get() = text.isNotBlank()
    }
}
