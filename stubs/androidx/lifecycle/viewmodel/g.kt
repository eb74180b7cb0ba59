// Stand-in for the minified name androidx.lifecycle.viewmodel.g: one view model initializer of a
// factory (viewmodel.e): a the view model's class, b the block that builds it from the extras.
package androidx.lifecycle.viewmodel

import kotlin.reflect.KClass

class g(@JvmField val a: KClass<*>, @JvmField val b: (f) -> Any?)
