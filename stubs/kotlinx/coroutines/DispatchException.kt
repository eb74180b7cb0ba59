// Stand-in for kotlinx.coroutines.DispatchException (not in the served 1.7 line): a failure of a
// dispatcher, wrapping its cause a.
package kotlinx.coroutines

open class DispatchException(@JvmField val a: Throwable) : Exception(a)
