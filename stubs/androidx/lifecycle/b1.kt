// Stand-in for the minified name androidx.lifecycle.b1: the coroutine scopes of a view model (f)
// and of a lifecycle owner (d), handing on to the served viewModelScope and lifecycleScope; a the
// saved-state handle made from a view model's creation extras (y0 keeps nothing, so a fresh one).
package androidx.lifecycle

object b1 {
    @JvmStatic
    fun f(viewModel: ViewModel): androidx.lifecycle.viewmodel.internal.a =
        androidx.lifecycle.viewmodel.internal.a(viewModel.viewModelScope.coroutineContext)

    @JvmStatic
    fun a(extras: androidx.lifecycle.viewmodel.d): y0 = y0()

    @JvmStatic
    fun d(owner: LifecycleOwner): LifecycleCoroutineScope = owner.lifecycleScope
}
