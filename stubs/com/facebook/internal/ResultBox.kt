// Minified name com.facebook.internal.L as the code calls it: R8's box of a kotlin.Result
// (the same result handed back, so its value and failure read as before).
@file:JvmName("ResultBox")
package com.facebook.internal

fun <T> L(result: Result<T>): Result<T> = result
