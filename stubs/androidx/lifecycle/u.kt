// Stand-in for the minified name androidx.lifecycle.u: a lifecycle's coroutine scope holder as
// foundation.a kinds 12 and 13 read it: a the lifecycle (s) its blocks are bound to.
package androidx.lifecycle

class u(@JvmField val a: s)
