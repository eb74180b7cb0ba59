// Stand-in for the minified name androidx.lifecycle.viewmodel.f: the creation extras handed to a
// view model factory (p1.b), holding the served extras they came from.
package androidx.lifecycle.viewmodel

class f(@JvmField val served: CreationExtras) {
    operator fun <T> get(key: CreationExtras.Key<T>): T? = served[key]
}
