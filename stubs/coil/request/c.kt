// Stand-in for the minified name coil.request.c: what an image request set itself (Coil's
// DefinedRequestOptions): a its size resolver (null: unset), b its scale (0: unset), c its
// precision (1: exact).
package coil.request

class c(@JvmField val a: Any?, @JvmField val b: Int, @JvmField val c: Int)
