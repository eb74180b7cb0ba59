/*
 * Provides two lazily built Gson instances. dateGson uses a date pattern with milliseconds and a
 * zone offset. prettyGson prints indented JSON without escaping HTML characters.
 */
package com.ixdatra

import com.google.gson.Gson
import com.google.gson.GsonBuilder

private val dateGsonLazy = lazy { createDateGson() }
val dateGson by dateGsonLazy

private val prettyGsonLazy = lazy { createPrettyGson() }
val prettyGson by prettyGsonLazy

private fun createPrettyGson(): Gson = GsonBuilder()
    .disableHtmlEscaping()
    .setPrettyPrinting()
    .create()

private fun createDateGson(): Gson =
    GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").create()
