// Stand-in for the minified name androidx.datastore.core.c: the data a store holds, as an update
// block reads it (foundation.a kind 9 hands b to the block).
package androidx.datastore.core

class c(@JvmField val b: Any?)
