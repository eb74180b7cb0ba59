package com.garlano.mytunerlib.kinds

/** The record kind of a purchase event stored by SyncRepository. */
class Mode private constructor(value: Int) : Kind(value) {
    companion object {
        @JvmField val TYPE_1 = Mode(1)
    }
}
