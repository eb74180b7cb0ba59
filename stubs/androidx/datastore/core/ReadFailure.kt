// Stand-in: a data store's read that failed, with its error
// (DispatchSuspendLambda 0 turns a failed load into one).
package androidx.datastore.core

class ReadFailure(@JvmField val error: Throwable, version: Int) : ReadResult(version)
