package com.garlano.mytunerlib.continuations2

import com.facebook.internal.n0

/**
 * Suspende hasta obtener el resultado de [n0.L] llamado con null.
 */
suspend fun fetchContinuation() = n0.L(null)
