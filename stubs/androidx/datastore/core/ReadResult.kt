// Stand-in: what a data store's read gives (DataStoreInternal): its data or
// its failure (ReadFailure), with the store's version at the read.
package androidx.datastore.core

abstract class ReadResult(@JvmField val version: Int)
