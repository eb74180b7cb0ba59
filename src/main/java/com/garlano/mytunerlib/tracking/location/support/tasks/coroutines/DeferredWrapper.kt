package com.garlano.mytunerlib.tracking.location.support.tasks.coroutines

/** A Task's result as a deferred value (androidx.car.app.versioning.a.e returns it). */
class DeferredWrapper(@JvmField val deferred: Any?, @JvmField val kind: Int)
