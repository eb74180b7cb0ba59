package com.garlano.mytunerlib.functions.adapters

/** A listener of the shared scope holder: CoroutineScopeHolder.clearListeners runs each one. */
interface CleanupTask
