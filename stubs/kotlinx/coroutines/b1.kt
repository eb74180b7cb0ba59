// Stand-in for the minified name kotlinx.coroutines.b1: a dispatcher over an Executor, handing on
// to the served executor dispatcher.
package kotlinx.coroutines

import java.util.concurrent.Executor

class b1(executor: Executor) : z(executor.asCoroutineDispatcher())
