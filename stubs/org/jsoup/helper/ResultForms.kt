// Minified helpers under org.jsoup.helper that the code calls by the names q, r and s (imported as
// org.jsoup.helper.q/r/s): r turns a kotlin.Result into the library's Result2 (Success or
// Failure), q gives a Result2's value or throws its error, s gives its value or null. unbox is
// b.r's work: a boxed kotlin.Result's value, null for a failure.
@file:JvmName("ResultForms")
package org.jsoup.helper

import com.garlano.mytunerlib.core.Failure
import com.garlano.mytunerlib.core.Result2
import com.garlano.mytunerlib.core.Success

fun <T> Result<T>.r(): Result2 = fold({ Success(it) }, { Failure(it) })

fun Result2.q(): Any? = when (this) {
    is Success -> value
    is Failure -> throw error
    else -> throw IllegalStateException("not a Success or Failure: $this")
}

fun Result2.s(): Any? = (this as? Success)?.value

@Suppress("UNCHECKED_CAST")
fun unbox(result: Any?): Any? = (result as Result<Any?>).getOrNull()
