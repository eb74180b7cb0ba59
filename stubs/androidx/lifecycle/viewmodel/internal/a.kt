// Stand-in for the minified name androidx.lifecycle.viewmodel.internal.a: a view model's scope
// (androidx.lifecycle.b1.f), sharing the served viewModelScope's context.
package androidx.lifecycle.viewmodel.internal

import kotlin.coroutines.CoroutineContext

class a(context: CoroutineContext) : io.ktor.http.cio.a(context)
