// Stand-in for a minified datastore class, not served under this name: a data store
// state that the merged suspend lambdas (androidx.compose.runtime.n2 body 1) test for with `is`.
package androidx.datastore.core

class t0
