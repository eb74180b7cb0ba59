// Stand-in for the minified name co.touchlab.stately.collections.h: a mutable list that several
// threads may read and change at once (a copy-on-write list).
package co.touchlab.stately.collections

import java.util.concurrent.CopyOnWriteArrayList

class h<E> : CopyOnWriteArrayList<E>()
