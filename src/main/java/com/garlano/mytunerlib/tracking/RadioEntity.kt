package com.garlano.mytunerlib.tracking

import com.garlano.mytunerlib.kinds.AbstractRecord

/**
 * The kind of the radio table's rows, among the kinds SecureStorage.deleteEntries may prune (the
 * row class itself is in no source file).
 */
object RadioEntity : AbstractRecord()
