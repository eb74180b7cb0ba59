// Minified helpers under org.jsoup.helper that Kotlin code imports as extensions by the names q, r
// and s (org.jsoup.helper.q/r/s): the same work as b's statics, on the receiver: r turns a
// kotlin.Result into the app's Result2 (Success or Failure), q gives a Result2's value or throws its
// error, s gives its value or null.
@file:JvmName("ResultForms")
package org.jsoup.helper

import com.garlano.mytunerlib.core.Result2

fun <T> Result<T>.r(): Result2 = fold({ com.garlano.mytunerlib.core.Success(it) }, { com.garlano.mytunerlib.core.Failure(it) })

fun Result2.q(): Any? = b.q(this)

fun Result2.s(): Any? = b.s(this)
