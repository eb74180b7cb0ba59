package com.garlano.mytunerlib.continuations.state

/**
 * Suspende hasta que [LazyComponents.handleError] termine con null.
 *
 * @param owner Componente sobre el que se llama.
 */
suspend fun syncContinuation(owner: LazyComponents) = owner.handleError(null)
