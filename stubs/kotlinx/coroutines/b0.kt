// Stand-in for the minified name kotlinx.coroutines.b0: a coroutine's name in its context, handing
// on to the served CoroutineName.
package kotlinx.coroutines

import kotlin.coroutines.CoroutineContext

class b0(name: String) : CoroutineContext by CoroutineName(name)
