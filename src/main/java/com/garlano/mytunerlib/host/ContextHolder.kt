package com.garlano.mytunerlib.host

/** Holds the context a lazily made preference repository reads its preferences with. */
class ContextHolder(@JvmField val context: Any)
