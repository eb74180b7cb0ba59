package androidx.compose.runtime

import com.squareup.moshi.Moshi

/**
 * A value factory under the minified name its callers use (the first commit lacks it), its value
 * chosen by selector.
 *
 * Selector 16 (the Application's JSON parser, made on first use): a Moshi instance; the API
 * models bring their own generated adapters.
 */
class i0(private val selector: Int) : () -> Any? {
    override fun invoke(): Any? = when (selector) {
        16 -> Moshi.Builder().build()
        else -> throw IllegalStateException("androidx.compose.runtime.i0: no value for selector $selector")
    }
}
