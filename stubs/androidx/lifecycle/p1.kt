// Stand-in for the minified name androidx.lifecycle.p1: a view model factory. The app's factories
// implement c (create from the class) or b (create from the class and extras); the served
// ViewModelProvider reaches them through the served Factory methods.
package androidx.lifecycle

import androidx.lifecycle.viewmodel.CreationExtras

interface p1 : ViewModelProvider.Factory {
    fun c(modelClass: Class<*>): ViewModel =
        throw UnsupportedOperationException("This factory creates view models only with creation extras")

    fun b(modelClass: Class<*>, extras: androidx.lifecycle.viewmodel.f): ViewModel = c(modelClass)

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = c(modelClass) as T

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
        b(modelClass, androidx.lifecycle.viewmodel.f(extras)) as T
}
