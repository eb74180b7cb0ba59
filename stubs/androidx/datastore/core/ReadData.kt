// Stand-in: a data store's read that found its data (DataStoreInternal).
package androidx.datastore.core

class ReadData(@JvmField val value: Any?, version: Int) : ReadResult(version)
