// Stand-in for the minified datastore name
// androidx.datastore.preferences.b: a preferences data store's declaration, a its name; the merged
// lambda androidx.compose.foundation.c0 (kind 8) makes its file, datastore/<a>.preferences_pb.
package androidx.datastore.preferences

class b(@JvmField val a: String)
