// Minified Compose name androidx.compose.foundation.t (minified part): a node holding the action v
// a click or key press runs.
package androidx.compose.foundation

class t(@JvmField var v: () -> Any?)
