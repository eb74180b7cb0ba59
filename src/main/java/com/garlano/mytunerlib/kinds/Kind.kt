package com.garlano.mytunerlib.kinds

/** A stored kind of record; [value] is the integer the database keeps for it. */
abstract class Kind(@JvmField val value: Int)
