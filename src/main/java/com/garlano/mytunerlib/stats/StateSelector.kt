package com.garlano.mytunerlib.stats

/** Picks from an engine snapshot what the repository's event flow emits (the snapshot as it is). */
class StateSelector(val state: Any?, val kind: Int) {
    fun select(): Any? = state
}
