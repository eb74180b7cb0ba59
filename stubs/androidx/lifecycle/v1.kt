// Stand-in for the minified name androidx.lifecycle.v1: the owner of a view model store, the served
// ViewModelStoreOwner under the name the code casts to (fragments and activities are one).
package androidx.lifecycle

typealias v1 = ViewModelStoreOwner
