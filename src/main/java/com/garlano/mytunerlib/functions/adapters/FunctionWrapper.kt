package com.garlano.mytunerlib.functions.adapters

/** A cleanup task that is a plain function: clearListeners invokes it. */
class FunctionWrapper(@JvmField val function: Function0<*>) : CleanupTask
