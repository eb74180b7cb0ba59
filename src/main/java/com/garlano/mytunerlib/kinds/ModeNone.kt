package com.garlano.mytunerlib.kinds

/** The kind with value 0 (no mode). */
object ModeNone : Kind(0) {
    @JvmField
    val TYPE_0: Kind = this

    val INSTANCE: ModeNone get() = this
}
