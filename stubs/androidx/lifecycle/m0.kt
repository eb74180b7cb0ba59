// Stand-in for the minified name androidx.lifecycle.m0: a live data holder the app sets, handing
// on to the served MutableLiveData.
package androidx.lifecycle

open class m0 : MutableLiveData<Any?> {
    constructor() : super()

    constructor(value: Any?) : super(value)
}
