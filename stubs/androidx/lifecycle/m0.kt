// Stand-in for the minified name androidx.lifecycle.m0: a live data holder the app sets, handing
// on to the served MutableLiveData.
package androidx.lifecycle

open class m0<T> : MutableLiveData<T> {
    constructor() : super()

    constructor(value: T) : super(value)
}
