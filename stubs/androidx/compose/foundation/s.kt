// Stand-in for the minified name androidx.compose.foundation.s: a class R8 merged from several
// roles. Written here only as the type the callers hand on (the options the SDK manager is built
// with, the app dependencies' compose state); members come with the callers that use them.
package androidx.compose.foundation

open class s
